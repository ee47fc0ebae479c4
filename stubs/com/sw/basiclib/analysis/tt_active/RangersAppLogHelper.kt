package com.sw.basiclib.analysis.tt_active

import android.content.Context
import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Stand-in for the Rangers AppLog SDK, which can't be had here: keeps and logs the app id it is
 * given; reports nothing.
 */
object RangersAppLogHelper {

    var appId = ""
        private set

    @JvmStatic
    fun getInstance() = this

    fun init(context: Context, appId: String) {
        this.appId = appId
        Log.i("RangersAppLog", "init $appId")
    }
}
