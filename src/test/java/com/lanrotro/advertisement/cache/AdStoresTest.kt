/*
 * Checks the ad side's preference stores under Robolectric's application context: register dates
 * and days, show counts, summed value, a one-time report flag and a video count. Register-day
 * checks are driven by writing REGISTER_TIME directly as a yyyyMMdd string, the form SpRetained is
 * expected to read.
 */
package com.lanrotro.advertisement.cache

import com.lanrotro.advertisement.utils.DateUtil
import com.lanrotro.advertisement.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AdStoresTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storesKeepWhatTheAdSideRecords() {
        SpRetained.saveRegisterTime(context)
        assertTrue(SpRetained.isRegisterFirstDay(context))
        // A register date of today counts as day 0.
        assertEquals(0L, SpRetained.getRegisterDay(context))

        SpAdShowTimes.addRewardVideoShowTime(context)
        SpAdShowTimes.addRewardVideoShowTime(context)
        SpAdShowTimes.addInsertShowTime(context)
        SpAdShowTimes.addLtv(context, 0.5f)
        SpAdShowTimes.addLtv(context, 1.2f)
        assertEquals(2, SpAdShowTimes.getRewardVideoShowTime(context))
        assertEquals(1, SpAdShowTimes.getInsertShowTime(context))
        // The values are summed as floats, so the result is compared within a tolerance: 0.5 + 1.2
        // gives 1.7.
        assertEquals(1.7f, SpAdShowTimes.getLtv(context), 0.0001f)

        assertFalse(SpAdReport.isReport(context))
        SpAdReport.saveReport(context)
        assertTrue(SpAdReport.isReport(context))

        // A fresh store gives 20, and a saved 0 is expected to read back as 0 rather than fall
        // back to that default.
        assertEquals(20, SpTouFang.getVideoCount(context))
        SpTouFang.saveVideoCount(context, 0)
        assertEquals(0, SpTouFang.getVideoCount(context))
    }

    @Test
    fun registerDaysCountFromTheRegisterDate() {
        assertFalse(SpRetained.isRegisterSecondDay(context))
        assertFalse(SpRetained.isRegister24H(context))

        // Yesterday is 24 hours back, formatted like the stored date, so the app sees a register
        // date one calendar day old.
        val yesterday = DateUtil.format("yyyyMMdd", Date(System.currentTimeMillis() - 24 * 3600 * 1000L))
        SharedPreferencesUtil.getInstance(context).setString("REGISTER_TIME", yesterday)
        assertTrue(SpRetained.isRegisterSecondDay(context))
        assertTrue(SpRetained.isRegister24H(context))
        assertFalse(SpRetained.isRegisterFirstDay(context))
    }
}
