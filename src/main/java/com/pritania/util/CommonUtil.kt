/*
 * Random identifiers: removing the 4 hyphens from a UUID's 36 characters leaves 32.
 */
package com.pritania.util

import java.util.UUID
import kotlin.jvm.JvmStatic

object CommonUtil {

    /**
     * A new random uid, 32 hex digits.
     */
    @JvmStatic
    fun genUid(): String = UUID.randomUUID().toString().replace("-", "")
}
