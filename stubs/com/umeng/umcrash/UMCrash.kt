package com.umeng.umcrash

import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Stand-in for Umeng's crash SDK (not served): keeps and logs each custom crash log; sends nothing.
 */
object UMCrash {

    @JvmField
    val logs = mutableListOf<Throwable>()

    @JvmStatic
    fun generateCustomLog(throwable: Throwable, type: String) {
        logs.add(throwable)
        Log.e("UMCrash", type, throwable)
    }
}
