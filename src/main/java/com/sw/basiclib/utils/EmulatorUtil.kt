/*
 * Heuristic emulator check based on build properties and the carrier name.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import kotlin.jvm.JvmStatic

object EmulatorUtil {

    /**
     * True on the SDK's emulators and Genymotion: by their build fingerprint, model, maker,
     * hardware, or the network operator they name.
     */
    @JvmStatic
    fun isEmulator(context: Context): Boolean {
        // Null when the telephony service is missing or is not a TelephonyManager; a null name
        // never matches "android".
        val operator = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
        // Any one sign is enough: a fingerprint starting with "generic", for example, returns true
        // without checking the rest.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
                || "android".equals(operator, ignoreCase = true)
    }
}
