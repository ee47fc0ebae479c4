/*
 * Keeps the session token in SPUtils preferences; getToken returns "" until saveToken has stored
 * one.
 */
package com.pritania.cache.token

import com.sw.basiclib.utils.SPUtils
import kotlin.jvm.JvmStatic

object SpToken {

    private const val TOKEN = "TOKEN"

    @JvmStatic
    fun saveToken(token: String) {
        SPUtils.getInstance().setString(TOKEN, token)
    }

    @JvmStatic
    fun getToken(): String {
        return SPUtils.getInstance().getString(TOKEN, "")
    }
}
