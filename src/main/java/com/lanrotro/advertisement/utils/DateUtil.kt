/*
 * Formats a date by a SimpleDateFormat pattern, with a new formatter on each call; a bad pattern
 * throws.
 */
package com.lanrotro.advertisement.utils

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

object DateUtil {

    @JvmStatic
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern).format(date)
}
