package com.tencent.mmkv

import android.content.Context
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * Stand-in for MMKV, whose native library can't load on the JVM: initialize makes and returns the
 * root folder, as MMKV does.
 */
object MMKV {

    @JvmStatic
    fun initialize(context: Context): String {
        val root = File(context.filesDir, "mmkv")
        root.mkdirs()
        return root.absolutePath
    }
}
