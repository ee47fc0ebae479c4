/*
 * Stores values under fixed keys in shared preferences: two floats (ecpm and random count), one
 * int video count and a flag that records whether configuration was fetched. The Context may be
 * null and is handed straight to SharedPreferencesUtil. Each save overwrites the previous value,
 * and nothing here accumulates.
 */
package com.lanrotro.advertisement.cache

import android.content.Context
import com.lanrotro.advertisement.utils.SharedPreferencesUtil
import kotlin.jvm.JvmStatic

object SpTouFang {

    private const val TF_ECPM = "tf_ecpm"

    private const val TF_COUNT = "tf_count"

    private const val TF_RANDOM_COUNT = "tf_random_count"

    //已拉取过配置
    private const val HAVE_CONFIG = "have_config"


    @JvmStatic
    fun saveEcpm(context: Context?, ecpm: Float) {
        SharedPreferencesUtil.getInstance(context).setFloat(TF_ECPM, ecpm)
    }

    @JvmStatic
    fun getEcpm(context: Context?): Float {
        return SharedPreferencesUtil.getInstance(context).getFloat(TF_ECPM)
    }

    @JvmStatic
    fun saveVideoCount(context: Context?, count: Int) {
        SharedPreferencesUtil.getInstance(context).setInt(TF_COUNT, count)
    }

    @JvmStatic
    fun getVideoCount(context: Context?): Int {
        // Returns 20 until a count has been saved, so callers always get a minimum.
        return SharedPreferencesUtil.getInstance(context).getInt(TF_COUNT, 20)//保底20次
    }

    @JvmStatic
    fun saveRandomCount(context: Context?, count: Float) {
        SharedPreferencesUtil.getInstance(context).setFloat(TF_RANDOM_COUNT, count)
    }

    @JvmStatic
    fun getRandomCount(context: Context?): Float {
        return SharedPreferencesUtil.getInstance(context).getFloat(TF_RANDOM_COUNT)
    }

    @JvmStatic
    fun saveHaveConfig(context: Context?) {
        // The flag can only be set to true here. haveConfig reads false until saveHaveConfig has
        // run once.
        SharedPreferencesUtil.getInstance(context).setBoolean(HAVE_CONFIG, true)
    }

    @JvmStatic
    fun haveConfig(context: Context?): Boolean {
        return SharedPreferencesUtil.getInstance(context).getBoolean(HAVE_CONFIG, false)
    }
}
