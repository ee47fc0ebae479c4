/*
 * Checks that the app's uncaught-exception handling, set up by MyApplication.initSDK once the
 * disclaimer is known, logs crashes to UMCrash.logs and keeps the main thread running. A worker
 * thread's crash is checked after joining that thread. A main-thread crash is mimicked by calling
 * the default handler from inside a posted message.
 */
package com.pritania

import android.os.Handler
import android.os.Looper
import com.pritania.cache.first.SpFirst
import com.umeng.umcrash.UMCrash
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The main looper runs on its own thread here, as on a device, so that it can crash and go on.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class NeverCrashTest {

    @Test
    fun crashesReachTheAppsHandlersAndTheAppGoesOn() {
        SpFirst.saveKnow()
        MyApplication.initSDK()

        val other = RuntimeException("worker")
        // join waits for the thread to end, so its crash has gone through the handler before the
        // assertion runs.
        Thread { throw other }.apply { start(); join() }
        assertTrue(UMCrash.logs.contains(other))

        // What the runtime does when a message crashes the main thread: the thread's uncaught handler.
        val main = RuntimeException("main")
        val handler = Handler(Looper.getMainLooper())
        var handlerReturned = false
        handler.post {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), main)
            handlerReturned = true
        }
        val goesOn = CountDownLatch(1)
        // Posted after the crashing message, so it can run only if the handler keeps the looper
        // going from inside that first message.
        handler.post { goesOn.countDown() }
        // The handler loops the main thread on: later messages run, and it never returns.
        assertTrue(goesOn.await(5, TimeUnit.SECONDS))
        assertFalse(handlerReturned)
        assertTrue(UMCrash.logs.contains(main))
    }
}
