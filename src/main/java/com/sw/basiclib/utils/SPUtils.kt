/*
 * Gives the app's stores the library's preferences file, so their keys sit in the same file as the
 * ad library's own.
 */
package com.sw.basiclib.utils

import android.annotation.SuppressLint
import android.content.Context
import com.lanrotro.advertisement.utils.SharedPreferencesUtil
import kotlin.jvm.JvmStatic

/**
 * The app's stores (the Sp* objects) read and write through here, once initContext has run.
 */
@SuppressLint("StaticFieldLeak")
object SPUtils {

    private var context: Context? = null

    @JvmStatic
    fun initContext(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getInstance() = SharedPreferencesUtil.getInstance(context)
}
