/*
 * Caches the two channel strings from the manifest when init runs.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.content.pm.PackageManager
import kotlin.jvm.JvmStatic

/**
 * The build's channel and sub-channel, read by init from the manifest's meta-data CHANNEL and
 * SUB_CHANNEL; "" where one is not set.
 */
object ChannelHelper {

    /**
     * Both values are replaced on every init call; before the first call both read as "".
     */
    private var channel = ""

    private var subChannel = ""

    @JvmStatic
    fun init(context: Context) {
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        channel = metaData?.getString("CHANNEL") ?: ""
        subChannel = metaData?.getString("SUB_CHANNEL") ?: ""
    }

    /**
     * The context argument is ignored: the value comes from the last init, so init must run before
     * the first read.
     */
    @JvmStatic
    fun getChannel(context: Context): String = channel

    @JvmStatic
    fun getSubChannel(context: Context): String = subChannel
}
