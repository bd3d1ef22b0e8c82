package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import n9.b_2

/**
 * Only questionId has a default, 1. The other properties must be passed, even if null.
 */
@JsonClass(generateAdapter = true)
data class MaskedUsernameEntity(
    @b_2(name = "email")
    val email: String?,
    @b_2(name = "question")
    val question: String?,
    @b_2(name = "question_id")
    val questionId: Int? = 1,
    @b_2(name = "cipherString")
    val cipherString: String?
)
