/*
 * Holds the toast setup for the process: the application stays null until init, and the style
 * stays a default BlackToastStyle until setStyle replaces it.
 */
package com.lanrotro.toast

import android.app.Application
import com.lanrotro.toast.style.BlackToastStyle
import kotlin.jvm.JvmStatic

/**
 * Toast setup: the application toasts are shown in, and the style they take.
 */
object ToastUtil {

    private var application: Application? = null

    private var style = BlackToastStyle()

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setStyle(style: BlackToastStyle) {
        this.style = style
    }
}
