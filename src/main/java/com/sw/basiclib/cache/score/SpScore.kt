/*
 * Keeps the score as the text of a Double, so it survives a round trip exactly and can be
 * formatted without trailing zeros.
 */
package com.sw.basiclib.cache.score

import com.sw.basiclib.utils.SPUtils
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

object SpScore {

    private const val SCORE = "SCORE"

    @JvmStatic
    fun saveScore(score: Double) {
        SPUtils.getInstance().setString(SCORE, score.toString())
    }

    /**
     * The score without trailing zeros: 12.50 shows as 12.5, 100.0 as 100.
     */
    @JvmStatic
    fun getNoZeroScoreStr(): String {
        // Double text such as "1.0E7" also parses and prints as 10000000, and a score that was
        // never saved reads as "0".
        return BigDecimal(SPUtils.getInstance().getString(SCORE, "0")).stripTrailingZeros().toPlainString()
    }
}
