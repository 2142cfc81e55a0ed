/*
 * Sets up the main screen with bottom navigation driven by a navigation controller, subscribes the
 * device to a push-messaging topic and reports usage statistics to a remote endpoint. onCreate
 * fills androidId, androidOS and appVersion, then calls sendPostRequestAsync, which runs
 * sendPostRequest on a new thread. sendPostRequest reads those three fields, so they must be set
 * before any send. The companion exposes the latest created activity as instance. onBackPressed
 * uses webView, when set, to step back through page history before leaving.
 */
package com.ralvalix.superstocktravel

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class MainActivity : AppCompatActivity() {
    /**
     * Null until assigned; back presses only move through its history while it is set and can go
     * back.
     */
    var webView: WebView? = null
    var androidId: String = ""
    var androidOS: String = ""
    var appVersion: String = ""

    companion object {
        /**
         * Reading this before the first onCreate throws; each onCreate reassigns it, so it points
         * at the most recently created activity.
         */
        lateinit var instance: MainActivity
        /**
         * Declared var and read on every send, so a changed value applies to the next request;
         * cms_id is also sent in the body.
         */
        var statsUrl = "https://stats.service.example/setStatistiche?cms_id=13"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home,R.id.navigation_cerca,R.id.navigation_newsletter, R.id.navigation_altro
            )
        )

        // The action bar then shows no up arrow on the four destinations listed above.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        instance = this
        // Facciamo la sottoscrizione al topic su Firebase
        FirebaseMessaging.getInstance().subscribeToTopic("apphero_superstocktravel")

        // Recuperiamo i dati necessari per inviare le statistiche al server
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        androidOS = Build.VERSION.RELEASE
        // The name of the installed package version, sent as the appversion field.
        appVersion = getPackageManager().getPackageInfo(packageName, 0).versionName
        Log.d("MMLOG", androidId)
        Log.d("MMLOG", androidOS)
        Log.d("MMLOG", appVersion)

        // Inviamo le statistiche
        sendPostRequestAsync("device","")
    }

    /**
     * Steps the web view back one page when it has history, otherwise falls back to the default
     * back behaviour.
     */
    override fun onBackPressed () {
        if (this.webView?.canGoBack() == true) {
            webView?.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // Funzione per inviare la richiesta di tipo async
    fun sendPostRequestAsync(module: String, page: String) {
        // Runs the network call on a background thread because Android forbids network I/O on the
        // main thread. Only IOException is caught and logged, so other exception types escape the
        // thread.
        Thread{
            try { sendPostRequest(module,page) } catch (e: IOException) { Log.d("MMLOG", e.toString()) }
        }.start()
    }

    // Funzione per inviare la request al server
    private fun sendPostRequest(module: String, page: String) {
        // Builds a form-encoded body of seven key=value pairs joined by "&". For example, the call
        // from onCreate ends with "&module=device&page=", because page is empty.
        val data = (URLEncoder.encode("os", "UTF-8") + "=" + URLEncoder.encode("Android", "UTF-8") + "&" +
                URLEncoder.encode("cms_id", "UTF-8") + "=" + URLEncoder.encode("13", "UTF-8") + "&" +
                URLEncoder.encode("osversion", "UTF-8") + "=" + URLEncoder.encode(androidOS, "UTF-8") + "&" +
                URLEncoder.encode("deviceid", "UTF-8") + "=" + URLEncoder.encode(androidId, "UTF-8") + "&" +
                URLEncoder.encode("appversion", "UTF-8") + "=" + URLEncoder.encode(appVersion, "UTF-8") + "&" +
                URLEncoder.encode("module", "UTF-8") + "=" + URLEncoder.encode(module, "UTF-8") + "&" +
                URLEncoder.encode("page", "UTF-8") + "=" + URLEncoder.encode(page, "UTF-8"))

        val mURL = URL(statsUrl)
        with(mURL.openConnection() as HttpURLConnection) {
            // Impostiamo il metodo POST nella richiesta
            requestMethod = "POST"
            // Enables a request body, without which outputStream cannot be used.
            doOutput = true

            // The writer uses the platform default charset, and the body is already
            // percent-encoded.
            val wr = OutputStreamWriter(outputStream)
            wr.write(data)
            wr.flush()

            println("MMLOG URL : $url")
            // Reading responseCode sends the request, if not already sent, and waits for the
            // status.
            println("MMLOG Response Code : $responseCode")

            // For error statuses inputStream throws IOException, which the thread in
            // sendPostRequestAsync logs.
            BufferedReader(InputStreamReader(inputStream)).use {
                val response = StringBuffer()

                // Lines are joined without separators, so line breaks in the response are dropped.
                var inputLine = it.readLine()
                while (inputLine != null) {
                    response.append(inputLine)
                    inputLine = it.readLine()
                }
                it.close()

                println("MMLOG Response : $response")
            }
        }
    }
}
