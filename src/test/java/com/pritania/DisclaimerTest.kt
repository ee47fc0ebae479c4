/*
 * Covers the first-run disclaimer on the splash screen. Agreeing records it in SpFirst, sets up
 * storage and leads on to MainActivity. Disagreeing finishes every open activity and records
 * nothing. Once the disclaimer is known, no dialog appears. Each test builds its own AppFlow and
 * stops its server afterwards.
 */
package com.pritania

import com.pritania.cache.first.SpFirst
import com.pritania.core.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DisclaimerTest {

    private val flow = AppFlow()

    @After
    fun stop() = flow.stop()

    @Test
    fun agreeRecordsItStartsTheSdksAndTheFlowGoesOn() {
        val splash = flow.launch()
        val dialog = flow.disclaimer(splash)!!
        // Not cancelable, so back or a tap outside cannot close it without a choice.
        assertFalse(dialog.isCancelable)

        flow.click(dialog, R.id.btnAgree)

        assertTrue(SpFirst.isKnow())
        assertTrue(File(flow.app.filesDir, "mmkv").exists())
        assertEquals(MainActivity::class.java.name, flow.passSplash(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeClosesEveryActivity() {
        // MainActivity is opened first so that disagreeing can be seen finishing an activity other
        // than the splash.
        val main = flow.open(android.content.Intent(flow.app, MainActivity::class.java), MainActivity::class.java)
        val splash = flow.launch()

        flow.click(flow.disclaimer(splash)!!, R.id.btnDisagree)

        assertTrue(splash.isFinishing)
        assertTrue(main.isFinishing)
        assertFalse(SpFirst.isKnow())
    }

    @Test
    fun aLaterLaunchShowsNoDisclaimer() {
        SpFirst.saveKnow()
        val splash = flow.launch()
        assertEquals(null, flow.disclaimer(splash))
        assertNotNull(flow.passSplash(splash))
    }
}
