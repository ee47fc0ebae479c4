/*
 * Persists one flag in shared preferences. saveReport writes true and isReport reads it, returning
 * false until it is saved; nothing here clears it.
 */
package com.lanrotro.advertisement.cache

import android.content.Context
import com.lanrotro.advertisement.utils.SharedPreferencesUtil
import kotlin.jvm.JvmStatic

object SpAdReport {

    private const val KUAI_SHOU_REPORT = "AD_REPORT_NEW"

    /**
     * 保存快手广告是否上报 true已上报
     */
    @JvmStatic
    fun saveReport(context: Context) {
        SharedPreferencesUtil.getInstance(context).setBoolean(KUAI_SHOU_REPORT, true)
    }

    @JvmStatic
    fun isReport(context: Context): Boolean {
        return SharedPreferencesUtil.getInstance(context).getBoolean(KUAI_SHOU_REPORT, false)
    }
}
