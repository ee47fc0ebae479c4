/*
 * Keeps the logged-in user as Gson JSON in SPUtils preferences; login state is simply whether that
 * JSON exists.
 */
package com.sw.basiclib.cache.user

import com.google.gson.Gson
import com.sw.basiclib.utils.SPUtils
import kotlin.jvm.JvmStatic

object SpUser {

    private const val USER_INFO = "USER_INFO"

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfoEntity) {
        SPUtils.getInstance().setString(USER_INFO, Gson().toJson(userInfo))
    }

    /**
     * Null until a login has been saved.
     */
    @JvmStatic
    fun getUserInfo(): UserInfoEntity? {
        // Gson returns null for the empty default string, and that null is what makes checkLogin
        // false.
        return Gson().fromJson(SPUtils.getInstance().getString(USER_INFO, ""), UserInfoEntity::class.java)
    }

    @JvmStatic
    fun checkLogin(): Boolean {
        return getUserInfo() != null
    }
}
