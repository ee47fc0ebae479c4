/*
 * Records in SPUtils preferences whether the disclaimer was accepted; isKnow returns false until
 * saveKnow runs, and DialogUtil's agree button is what calls it.
 */
package com.pritania.cache.first

import com.sw.basiclib.utils.SPUtils
import kotlin.jvm.JvmStatic

object SpFirst {

    private const val IS_KNOW = "IS_KNOW"

    /**
     * 保存已同意免责声明
     */
    @JvmStatic
    fun saveKnow() {
        SPUtils.getInstance().setBoolean(IS_KNOW, true)
    }

    @JvmStatic
    fun isKnow(): Boolean {
        return SPUtils.getInstance().getBoolean(IS_KNOW, false)
    }
}
