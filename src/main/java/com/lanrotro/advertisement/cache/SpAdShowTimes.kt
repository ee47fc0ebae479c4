/*
 * Keeps two cumulative counters and one running float total in shared preferences. Each add method
 * reads the stored value, adds to it and writes it back, so a counter starts from 0 when unset.
 */
package com.lanrotro.advertisement.cache

import android.content.Context
import com.lanrotro.advertisement.utils.SharedPreferencesUtil
import kotlin.jvm.JvmStatic

object SpAdShowTimes {

    private var AD_REWARD_VIDEO_SHOW_TIMES = "AD_SHOW_TIMES"

    private var AD_INSERT_SHOW_TIMES = "AD_INSERT_SHOW_TIMES"

    //累计LTV
    private var AD_LTV = "AD_LTV"

    /**
     * 保存激励广告播放次数
     */
    @JvmStatic
    fun addRewardVideoShowTime(context: Context) {
        // For example, a stored 4 becomes 5.
        SharedPreferencesUtil.getInstance(context).setInt(AD_REWARD_VIDEO_SHOW_TIMES, getRewardVideoShowTime(context) + 1)
    }

    @JvmStatic
    fun getRewardVideoShowTime(context: Context): Int {
        return SharedPreferencesUtil.getInstance(context).getInt(AD_REWARD_VIDEO_SHOW_TIMES, 0)
    }

    /**
     * 保存插屏播放次数
     */
    @JvmStatic
    fun addInsertShowTime(context: Context) {
        SharedPreferencesUtil.getInstance(context).setInt(AD_INSERT_SHOW_TIMES, getInsertShowTime(context) + 1)
    }

    @JvmStatic
    fun getInsertShowTime(context: Context): Int {
        return SharedPreferencesUtil.getInstance(context).getInt(AD_INSERT_SHOW_TIMES, 0)
    }

    /**
     * 保存累计LTV
     */
    @JvmStatic
    fun addLtv(context: Context, ltv: Float) {
        // Adds ltv onto the stored total rather than replacing it.
        SharedPreferencesUtil.getInstance(context).setFloat(AD_LTV, getLtv(context) + ltv)
    }

    @JvmStatic
    fun getLtv(context: Context): Float {
        return SharedPreferencesUtil.getInstance(context).getFloat(AD_LTV)
    }
}
