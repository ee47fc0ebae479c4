package com.yanzhenjie.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import kotlin.jvm.JvmStatic

/**
 * Stand-in for AndPermission, which is not served. It answers from the permissions' real grant
 * state: start() puts up the system prompt for those not granted, then calls onGranted with all of
 * them, or onDenied with those still not granted.
 */
object AndPermission {

    private const val REQUEST_CODE = 1

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>) =
        permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun with(activity: Activity) = Request(activity)

    class Request(private val activity: Activity) {
        private var permissions = arrayOf<String>()
        private var granted: Action<List<String>>? = null
        private var denied: Action<List<String>>? = null

        fun runtime() = this

        fun permission(permissions: Array<String>) = apply { this.permissions = permissions }

        fun onGranted(action: Action<List<String>>) = apply { granted = action }

        fun onDenied(action: Action<List<String>>) = apply { denied = action }

        fun start() {
            val missing = permissions.filter { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
            if (missing.isEmpty()) {
                granted?.onAction(permissions.toList())
                return
            }
            activity.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
            // Activity.requestPermissions returns before the user answers, so this check reads the
            // grant state from before the prompt; AndPermission itself calls back only once the
            // user has answered.
            val stillMissing = missing.filter { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
            if (stillMissing.isEmpty()) granted?.onAction(permissions.toList()) else denied?.onAction(stillMissing)
        }
    }
}
