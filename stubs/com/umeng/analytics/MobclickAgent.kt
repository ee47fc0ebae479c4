package com.umeng.analytics

import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Stand-in for Umeng's statistics (not served): keeps and logs the signed-in user; sends nothing.
 */
object MobclickAgent {

    var profile = ""
        private set

    @JvmStatic
    fun onProfileSignIn(id: String) {
        profile = id
        Log.i("MobclickAgent", "sign in $id")
    }
}
