/*
 * Drives MainActivity under Robolectric through startup, one tab switch and two back presses. A
 * local HTTP server on a free port receives the statistics post. The server and the default
 * uncaught-exception handler both feed one queue, so a background crash also shows up when the
 * queue is polled.
 */
package com.ralvalix.superstocktravel

import android.provider.Settings.Secure
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsWithStatisticsTabsAndBack() {
        val posted = ArrayBlockingQueue<String>(2)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> posted.add("$e") }
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Replies 500 with no body, since length -1 means none; only the request text is
            // checked.
            createContext("/") { posted.add(it.requestBody.reader().readText()); it.sendResponseHeaders(500, -1) }
            start()
            MainActivity.statsUrl = "http://127.0.0.1:${address.port}/"
        }
        Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Secure.ANDROID_ID, "abc")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(posted.poll(9, TimeUnit.SECONDS).contains("deviceid=abc&appversion=1.0&module=device"))
        assertTrue("apphero_superstocktravel" in FirebaseMessaging.topics)
        assertEquals("Home", activity.actionBar!!.title)

        // Child 1 is the second tab button, and the title check expects it to open Cerca.
        activity.findViewById<ViewGroup>(R.id.nav_view).getChildAt(1).performClick()
        assertEquals("Cerca", activity.actionBar!!.title)
        val webView = Shadows.shadowOf(activity.webView)
        // With back history, a press must call goBack once; without it, the press must finish the
        // activity.
        webView.setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        webView.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // Nothing else may be posted or thrown after the single device post.
        assertNull(posted.poll(1, TimeUnit.SECONDS))
    }
}
