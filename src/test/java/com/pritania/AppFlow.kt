/*
 * A helper shared by the app flow tests. Its constructor starts a BackendStandIn and points
 * HttpConfig.BASE_URL and MyHttpUtil at it, using an OkHttp client that resolves only 127.0.0.1.
 * Tests then launch the splash, find and click the disclaimer, and call settle or passSplash to
 * run the main looper and any open requests, and open for the screen an intent names. stop shuts
 * the server, and each test that builds one calls it afterwards.
 */
package com.pritania

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.pritania.activity.SplashActivity
import com.pritania.http.BackendStandIn
import com.pritania.http.HttpConfig
import com.pritania.http.MyHttpUtil
import com.pritania.util.DialogUtil
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.UnknownHostException
import java.time.Duration

/**
 * Drives the app as its host does: Robolectric has created MyApplication from the manifest; this
 * points it at a backend stand-in, launches screens, clicks, and lets the backend and the clock run.
 */
class AppFlow {

    /**
     * The cast holds only while the manifest names MyApplication, which AppStartTest checks.
     */
    val app: MyApplication = RuntimeEnvironment.getApplication() as MyApplication

    val backend = BackendStandIn()

    /** Reaches this machine only: any other host fails to resolve, as the fallback host does here. */
    val http = OkHttpClient.Builder()
        .dns(object : Dns {
            override fun lookup(hostname: String) =
                if (hostname == "127.0.0.1") Dns.SYSTEM.lookup(hostname) else throw UnknownHostException(hostname)
        })
        .build()

    init {
        // This is set before any screen is launched, so requests the app builds from HttpConfig go
        // to the local server. MyHttpUtil.init then hands the app this client.
        HttpConfig.BASE_URL = backend.url
        MyHttpUtil.init(http)
    }

    fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    fun disclaimer(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag(DialogUtil.DISCLAIMER_TAG) as DialogFragment?

    fun click(dialog: DialogFragment, buttonId: Int) {
        // The !! fails the test if the dialog has no such button. settle then lets whatever the
        // click started, requests included, finish.
        dialog.requireView().findViewById<Button>(buttonId)!!.performClick()
        settle()
    }

    /** Runs the main thread until no request is open and nothing is due. */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        // The 10 second cap keeps a request that never ends from hanging the test. The loop
        // otherwise ends only once the dispatcher has no running call and the looper is idle,
        // checked after each pass.
        val end = System.currentTimeMillis() + 10_000
        do {
            looper.idle()
            // Requests run on OkHttp's dispatcher threads, so the short sleep gives them time to
            // answer and post back before the next check.
            Thread.sleep(5)
        } while ((http.dispatcher.runningCallsCount() > 0 || !looper.isIdle) && System.currentTimeMillis() < end)
    }

    /** Lets the clock pass the splash ad or timer; returns the screen the splash started. */
    fun passSplash(splash: Activity): Intent? {
        settle()
        // Five seconds of looper time passes the 3 second splash ad in GroMorePlug and any splash
        // timer due by then. Settling before and after lets requests started on either side end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        settle()
        // nextStartedActivity takes the intent off the shadow's queue, so a second call returns
        // the next intent or null.
        return shadowOf(splash).nextStartedActivity
    }

    /** Opens the screen an intent names, as the host would. */
    fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    fun stop() = backend.stop()
}
