/*
 * Throttles a permission prompt by the time it last showed, which is kept in SPUtils preferences.
 */
package com.pritania.cache.permission

import com.sw.basiclib.utils.SPUtils
import kotlin.jvm.JvmStatic

object SpPermission {

    private const val SHOW_PERMISSION_TIME = "SHOW_PERMISSION_TIME"

    private const val INTERVAL = 48 * 60 * 60 * 1000L

    @JvmStatic
    fun saveShowPermissionTime() {
        SPUtils.getInstance().setLong(SHOW_PERMISSION_TIME, System.currentTimeMillis())
    }

    /**
     * The prompt shows again once 48 hours have passed since it last showed, and when it never did.
     */
    @JvmStatic
    fun isShowPermission(): Boolean {
        // If the prompt never showed, the stored time is 0, now − 0 exceeds 172,800,000 ms, and
        // the result is true. If it showed 47 hours ago, the result is false. A clock set
        // backwards gives a negative gap, which is also false.
        return System.currentTimeMillis() - SPUtils.getInstance().getLong(SHOW_PERMISSION_TIME, 0) >= INTERVAL
    }
}
