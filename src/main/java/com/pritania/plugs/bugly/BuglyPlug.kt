/*
 * Eager singleton that starts Bugly crash reporting with the application context.
 */
package com.pritania.plugs.bugly

import android.content.Context
import com.lanrotro.advertisement.config.AdConfig
import com.pritania.util.AppUtils
import com.tencent.bugly.crashreport.CrashReport
import kotlin.jvm.JvmStatic

/**
 * Bugly crash reporting, with the app id of the manifest's BUGLY_APPID.
 */
class BuglyPlug private constructor() {

    companion object {
        private val instance = BuglyPlug()

        @JvmStatic
        fun getInstance() = instance
    }

    fun init(context: Context) {
        // The app id is "" when the meta-data is missing, and AdConfig.IS_DEBUG is passed as
        // Bugly's debug flag.
        CrashReport.initCrashReport(context.applicationContext, AppUtils.getMetaData(context, "BUGLY_APPID"), AdConfig.IS_DEBUG)
    }
}
