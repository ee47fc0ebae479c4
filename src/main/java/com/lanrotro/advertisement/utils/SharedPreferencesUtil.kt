/*
 * Wraps the private preferences file lanrotro_sp in typed getters and setters. getInstance keeps
 * the application context in the companion and builds a new wrapper on each call, so every caller
 * reads and writes the same file, SPUtils and SpInitConfig included.
 */
package com.lanrotro.advertisement.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

/**
 * Typed access to the library's SharedPreferences file.
 */
class SharedPreferencesUtil private constructor(private val sp: SharedPreferences) {

    companion object {
        private const val NAME = "lanrotro_sp"

        /**
         * Holds the application context rather than the one passed in, so a static reference does
         * not hold on to a single screen.
         */
        private var context: Context? = null

        /**
         * A null context reuses the last one given.
         */
        @JvmStatic
        fun getInstance(context: Context?): SharedPreferencesUtil {
            if (context != null) {
                this.context = context.applicationContext
            }
            // Throws when no context has ever been given, because the !! has nothing to unwrap.
            return SharedPreferencesUtil(this.context!!.getSharedPreferences(NAME, Context.MODE_PRIVATE))
        }
    }

    /**
     * apply writes to disk in the background, and reads see the new value at once.
     */
    fun setBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean) = sp.getBoolean(key, defValue)

    fun setInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String, defValue: Int) = sp.getInt(key, defValue)

    fun setLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun getLong(key: String, defValue: Long) = sp.getLong(key, defValue)

    fun setFloat(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    fun getFloat(key: String, defValue: Float = 0f) = sp.getFloat(key, defValue)

    fun setString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue
}
