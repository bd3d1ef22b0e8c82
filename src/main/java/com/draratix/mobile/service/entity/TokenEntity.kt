package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so any key may be absent from the JSON. An explicit null for
 * expiresIn, tokenType, refreshTokenStatus or errorDescription makes the adapter throw. The expiry
 * defaults are 30 minutes (1_800_000 ms) and 90 days (7_776_000_000 ms, beyond Int range).
 */
@JsonClass(generateAdapter = true)
data class TokenEntity(
    /**
     * Идентификатор сеанса
     */
    @Json(name = "token")
    val token: String? = null,

    /**
     * "Короткий" токен, предназначенный для авторизации действий пользователя в системе
     */
    @Json(name = "access_token")
    val access_token: String? = null,

    /**
     * "Долгий" токен, предназначенный для обновления access_token с помощью пары
     */
    @Json(name = "refresh_token")
    val refreshToken: String? = null,

    /**
     * Срок действия access_token, в миллисекундах
     */
    @Json(name = "expires_in")
    val expiresIn: Long = 1_800_000L,

    /**
     * Срок действия refresh_token, в миллисекундах
     */
    @Json(name = "refresh_token_expires_in")
    val refreshTokenExpiresIn: Long = 7_776_000_000L,

    /**
     * Время выпуска refresh_token, в миллисекундах
     */
    @Json(name = "refresh_token_issued_at")
    val refreshTokenIssuedAt: Long = 0L,

    /**
     * Тип токена access_token
     */
    @Json(name = "token_type")
    val tokenType: String = "Bearer",

    /**
     * Статус сессии
     */
    @Json(name = "refresh_token_status")
    val refreshTokenStatus: String = "approved",

    /**
     * Код и описание ошибки
     */
    @Json(name = "error")
    val error: String? = null,

    @Json(name = "error_code")
    val errorCode: String? = null,

    @Json(name = "error_description")
    val errorDescription: String = ""
)
