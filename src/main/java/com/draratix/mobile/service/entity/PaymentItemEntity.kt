/*
 * Models one payment record for Moshi's generated adapter. A missing amount becomes 0.0, while the
 * date, method and status may be null. The Moshi instance must supply a java.time.LocalDate
 * adapter to parse paymentDate.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class PaymentItemEntity(

    @param:Json(name = "paymentAmount")
    val paymentAmount: Double = 0.0,

    @param:Json(name = "paymentDate")
    val paymentDate: LocalDate?,

    @param:Json(name = "paymentMethod")
    val paymentMethod: String?,

    @param:Json(name = "status")
    val status: String?
){
    override fun toString(): String {
        return "PaymentItemEntity(paymentAmount=$paymentAmount, paymentDate=$paymentDate, paymentMethod=$paymentMethod, status=$status)"
    }
}
