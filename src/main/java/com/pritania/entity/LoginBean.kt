package com.pritania.entity

/**
 * The user of app/appLogin, with a fresh token, the score (integral) and the active value.
 */
class LoginBean(
    val userId: Int = 0,
    val uid: String = "",
    val regTime: String = "",
    val name: String = "",
    val telephone: String = "",
    val token: String = "",
    val integral: Double = 0.0,
    val activity: Int = 0
)
