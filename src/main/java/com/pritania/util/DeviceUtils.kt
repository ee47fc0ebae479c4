/*
 * Reads ANDROID_ID from Settings.Secure; the SuppressLint silences the lint warning about hardware
 * identifiers.
 */
package com.pritania.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import kotlin.jvm.JvmStatic

object DeviceUtils {

    /**
     * The device's ANDROID_ID; "" where it has none.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
