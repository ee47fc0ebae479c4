package com.lanrotro.advertisement.cache

import android.content.Context
import android.text.TextUtils
import com.lanrotro.advertisement.utils.DateUtil
import com.lanrotro.advertisement.utils.SharedPreferencesUtil
import com.lanrotro.log.KLog
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

object SpRetained {

    private const val REGISTER_TIME = "REGISTER_TIME"

    /**
     * Day-precision string, so same-day checks are a plain string comparison.
     */
    private const val format = "yyyyMMdd"

    /**
     * 保存注册时间
     */
    @JvmStatic
    fun saveRegisterTime(context: Context) {
        // Overwrites any earlier value. Callers can use isSaveRegisterTime to keep the first date.
        SharedPreferencesUtil.getInstance(context).setString(REGISTER_TIME, DateUtil.format(format, Date()))
    }

    @JvmStatic
    fun getRegisterTime(context: Context): String {
        return SharedPreferencesUtil.getInstance(context).getString(REGISTER_TIME, "")
    }

    @JvmStatic
    fun isSaveRegisterTime(context: Context): Boolean {
        return !TextUtils.isEmpty(getRegisterTime(context))
    }

    @JvmStatic
    fun isRegisterFirstDay(context: Context): Boolean {//是否在第一天注册
        // False when nothing is saved, since "" never equals a formatted date.
        return TextUtils.equals(getRegisterTime(context), DateUtil.format(format, Date()))
    }

    @JvmStatic
    fun isRegisterSecondDay(context: Context): Boolean {
        return getRegisterDay(context) == 1L
    }

    /**
     * Whole days since local midnight of the register date; -1 when no date is saved.
     */
    @JvmStatic
    fun getRegisterDay(context: Context): Long {
        try {
            // An empty or malformed stored value makes parse throw, which is caught and yields
            // -1.
            val date = SimpleDateFormat(format).parse(getRegisterTime(context))
            // Elapsed time counts from local midnight of the register date. E.g. 30 hours elapsed
            // is 108000 s, which gives day 1. 50 hours gives day 2.
            val seconds = (System.currentTimeMillis() - date.time) / 1000
            val day = seconds / 60 / 60 / 24
            KLog.e("day==" + day)
            return day

        } catch (e: Exception) {
            KLog.e("getRegisterDay error==" + e.message)
        }
        return -1
    }

    /**
     * 24 hours have passed since local midnight of the register date; false when none is saved.
     */
    @JvmStatic
    fun isRegister24H(context: Context): Boolean {
        return getRegisterDay(context) >= 1
    }
}
