/*
 * Fetches the OAID through UMConfigure and caches it for readers.
 */
package com.lanrotro.umeng

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import kotlin.jvm.JvmStatic

/**
 * Asks Umeng for the device's OAID and keeps it; "" until it answers, or where the device has none.
 */
object OaidHelper {

    @JvmStatic
    var oaid = ""
        private set

    @JvmStatic
    fun getOaid(context: Context) {
        // Runs each time Umeng answers, and a null answer is stored as "". In Java, the getter and
        // this fetcher are both named getOaid and differ only by their arguments.
        UMConfigure.getOaid(context) { oaid = it ?: "" }
    }
}
