/*
 * Moshi model for a wallet listing: a list of saved payment items plus a session token string,
 * both defaulted when the keys are missing. Every WalletItem field except itemId has a non-null
 * default, so absent keys never produce nulls there.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class WalletListEntity(
    @field:Json(name = "WalletItems") val walletItems: List<WalletItem> = mutableListOf(),
    @field:Json(name = "authSessionToken") val authSessionToken: String = ""
) {

    /**
     * itemId has no default, so the item cannot be built without an explicit value, even a null
     * one.
     */
    @JsonClass(generateAdapter = true)
    data class WalletItem(
        @field:Json(name = "walletItemID") val itemId: String?,
        @field:Json(name = "maskedWalletItemAccountNumber") val maskedAccountNumber: String = "",
        @field:Json(name = "nickName") val nickname: String = "",
        @field:Json(name = "paymentCategoryType") val paymentCategoryType: String = "",
        @field:Json(name = "paymentMethodType") val paymentMethodType: String = "",
        @field:Json(name = "bankName") val bankName: String = "",
        @field:Json(name = "expirationDate") val expirationDate: String = "",
        @field:Json(name = "isDefault") val isDefault: Boolean = false
    )
}
