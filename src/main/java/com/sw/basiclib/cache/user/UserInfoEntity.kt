/*
 * The logged-in user as SpUser stores it; Gson writes loginPlatform by its enum name.
 */
package com.sw.basiclib.cache.user

import com.sw.basiclib.enums.LoginPlatform

data class UserInfoEntity(
    val userId: Int,
    val uid: String,
    val regTime: String,
    val name: String,
    val telephone: String,
    val iconUrl: String,
    val loginPlatform: LoginPlatform
)
