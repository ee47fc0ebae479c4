/*
 * Package and manifest lookups for the running app.
 */
package com.pritania.util

import android.content.Context
import android.content.pm.PackageManager
import kotlin.jvm.JvmStatic

object AppUtils {

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getVersionCode(context: Context): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * A string meta-data of the manifest's application; "" where it is not set.
     */
    @JvmStatic
    fun getMetaData(context: Context, name: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString(name) ?: ""
}
