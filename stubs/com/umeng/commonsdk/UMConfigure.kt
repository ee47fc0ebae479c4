package com.umeng.commonsdk

import android.content.Context
import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Stand-in for Umeng's common SDK, which is not served: keeps and logs the key and channel it is
 * given and sends nothing. A JVM host has no advertising id, so getOaid answers "".
 */
object UMConfigure {

    const val DEVICE_TYPE_PHONE = 1

    var appKey = ""
        private set

    var channel = ""
        private set

    var initialized = false
        private set

    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String) {
        this.appKey = appKey
        this.channel = channel
        Log.i("UMConfigure", "preInit $appKey $channel")
    }

    /**
     * deviceType and pushSecret are ignored in this stub, unlike Umeng's init, which uses them in
     * its setup.
     */
    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String) {
        preInit(context, appKey, channel)
        initialized = true
    }

    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) {
        listener.onGetOaid("")
    }

    fun interface OnGetOaidListener {
        fun onGetOaid(oaid: String?)
    }
}
