/*
 * Turns a token string into the claims inside its payload. The companion's parse splits the token
 * on dots, decodes the second segment as URL-safe Base64 into UTF-8 JSON, and passes that JSON to
 * the shared Moshi instance on NetworkManager. The result is a ProfileStatusEntity, with each
 * status entry as a nested ProfileStatusEntityItem.
 */
package com.draratix.mobile.service.entity

import account.service.NetworkManager
import android.util.Base64
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails if a non-null field with no default, such as nbf, exp or iat, is
 * missing from the JSON. A missing "status" array gives an empty list instead.
 */
@JsonClass(generateAdapter = true)
data class ProfileStatusEntity(

    @Json(name = "jti")
    val jwtId: String?,

    @Json(name = "iss")
    val issuer: String?,

    @Json(name = "aud")
    val audience: String?,

    @Json(name = "nbf")
    val notValidBefore: Long,

    @Json(name = "exp")
    val expiration: Long,

    @Json(name = "iat")
    val issuedAt: Long,

    @Json(name = "application_name")
    val applicationName: String?,

    @Json(name = "developer_email")
    val developerEmail: String?,

    @Json(name = "client_id")
    val clientId: String?,

    @Json(name = "access_token")
    val accessToken: String?,

    @Json(name = "id")
    val customerId: String?,

    @Json(name = "opco")
    val opco: String?,

    @Json(name = "type")
    val profileType: String?,

    @Json(name = "user")
    val username: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "status")
    val statuses: List<ProfileStatusEntityItem> = emptyList(),

    @Json(name = "isMfaJustEnabled")
    val isMfaJustEnabled: Boolean?,

    @Json(name = "isMfaEnabled")
    val isMfaEnabled: Boolean?,

    @Json(name = "mfaSignupSelection")
    val mfaSignupSelection: String?,

    @Json(name = "profileEditActionTaken")
    val profileEditActionTaken: String?,

    @Json(name = "profileEditActionTakenData")
    val profileEditActionTakenData: String?,

    @Json(name = "destinationRadio")
    val destinationRadio: String?,

    @Json(name = "extension_type")
    val extensionType: String?) {

    // Because value is Any?, Moshi fills it with plain JSON types: String, Boolean, List, Map, or
    // Double for any number.
    @JsonClass(generateAdapter = true)
    data class ProfileStatusEntityItem(

        @Json(name = "name")
        val name: String = "",

        @Json(name = "value")
        val value: Any?,

        @Json(name = "dateTime")
        val dateTime: String?,

        @Json(name = "reason")
        val reason: String?)

    // Because this is the companion object, callers write ProfileStatusEntity.parse(token).
    companion object TokenParser {

        /**
         * Decodes the payload (second dot-separated segment) of the given token as JSON.
         */
        fun parse(token: String?): ProfileStatusEntity? {
            if (token == null) {
                return null
            }
            // For "a.b.c" the decoded segment is "b". A token with no dot falls back to an empty
            // segment.
            val json = String(
                Base64.decode(token.split(".").let { segments ->
                    segments.getOrElse(1) { "" }
                }, Base64.URL_SAFE),
                Charsets.UTF_8
            )
            // Malformed JSON throws from fromJson, and parse does not catch it.
            return NetworkManager.INSTANCE.moshi
                .adapter(ProfileStatusEntity::class.java)
                .fromJson(json)
        }
    }
}
