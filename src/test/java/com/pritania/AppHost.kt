/*
 * Prints, rather than asserts, what two launches in a row do. Each launch agrees to the disclaimer
 * if it is shown, passes the splash, opens the screen it started, and dumps that screen's texts
 * along with the stored user, token, score, active and register time. Stored state carries over
 * between the two launches within the one test, so the second shows what a later visit sees.
 */
package com.pritania

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrotro.advertisement.cache.SpRetained
import com.pritania.cache.token.SpToken
import com.sw.basiclib.cache.active.SpActive
import com.sw.basiclib.cache.score.SpScore
import com.sw.basiclib.cache.user.SpUser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start, outside the default test run: `mvn test -Dtest=AppHost`. Launches the app twice as its
 * host would, against the backend stand-in, accepting the disclaimer as a user does, and prints each
 * screen with its texts and what the app stored.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    private val flow = AppFlow()

    @Test
    fun run() {
        // it counts from 0, so the launches print as 1 and 2, and the server stops only after
        // both.
        repeat(2) { launch(it + 1) }
        flow.stop()
    }

    private fun launch(n: Int) {
        println("== launch $n")
        val splash = flow.launch()
        flow.settle()
        flow.disclaimer(splash)?.let {
            println("screen ${splash.javaClass.simpleName} + disclaimer: ${texts(it.requireView())}")
            flow.click(it, R.id.btnAgree)
        }
        // The !! fails the run if the splash started nothing.
        val next = flow.passSplash(splash)!!
        @Suppress("UNCHECKED_CAST")
        val screen = flow.open(next, Class.forName(next.component!!.className) as Class<Activity>)
        flow.settle()
        println("screen ${screen.javaClass.simpleName}: ${texts(screen.window.decorView)}")
        println("stored: user=${SpUser.getUserInfo()} token=${SpToken.getToken()} score=${SpScore.getNoZeroScoreStr()}"
                + " active=${SpActive.getActive()} registered=${SpRetained.getRegisterTime(flow.app)}")
    }

    /**
     * Walks the view tree depth first, taking each TextView's text in child order (buttons
     * included, since they are TextViews). Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
