/*
 * Keeps the user's active value as an int in SPUtils preferences; getActive returns 0 until a
 * value is saved.
 */
package com.sw.basiclib.cache.active

import com.sw.basiclib.utils.SPUtils
import kotlin.jvm.JvmStatic

object SpActive {

    private const val ACTIVE = "ACTIVE"

    @JvmStatic
    fun saveActive(active: Int) {
        SPUtils.getInstance().setInt(ACTIVE, active)
    }

    @JvmStatic
    fun getActive(): Int {
        return SPUtils.getInstance().getInt(ACTIVE, 0)
    }
}
