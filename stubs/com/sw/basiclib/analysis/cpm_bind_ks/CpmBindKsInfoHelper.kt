package com.sw.basiclib.analysis.cpm_bind_ks

import android.content.Context
import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Stand-in for the CPM / Kuaishou binding report, which can't be had here: keeps and logs the last
 * app id and token it is given; reports nothing.
 */
object CpmBindKsInfoHelper {

    var adId = ""
        private set

    var token = ""
        private set

    @JvmStatic
    fun report(context: Context, adId: String, token: String) {
        this.adId = adId
        this.token = token
        Log.i("CpmBindKs", "$adId $token")
    }
}
