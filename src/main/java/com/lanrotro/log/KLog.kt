/*
 * Error-level logging through android.util.Log, silent by default.
 */
package com.lanrotro.log

import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Log wrapper shared by the app and the ad library: prints under the tag given to init, and only
 * when init turned logging on.
 */
object KLog {

    /**
     * Off until init, so any message logged before init is dropped.
     */
    private var showLog = false

    private var tag = "KLog"

    @JvmStatic
    fun init(showLog: Boolean, tag: String) {
        this.showLog = showLog
        this.tag = tag
    }

    /**
     * The only level offered; each message goes to Log.e under the tag current at that moment.
     */
    @JvmStatic
    fun e(msg: String) {
        if (showLog) {
            Log.e(tag, msg)
        }
    }
}
