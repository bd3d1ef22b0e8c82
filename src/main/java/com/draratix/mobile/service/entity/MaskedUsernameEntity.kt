/*
 * Holds the nullable email, question, question_id and cipherString values of a JSON object;
 * question_id becomes 1 when its key is absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class MaskedUsernameEntity(
    @Json(name = "email")
    val email: String?,
    @Json(name = "question")
    val question: String?,
    @Json(name = "question_id")
    val questionId: Int? = 1,
    @Json(name = "cipherString")
    val cipherString: String?
)
