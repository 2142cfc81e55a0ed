/*
 * Shows a page in a WebView for each tab; subclasses only choose the path appended to the base
 * URL, which is empty for the home page.
 */
package com.ralvalix.superstocktravel.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ralvalix.superstocktravel.MainActivity

open class HomeFragment(private val page: String = "") : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        WebView(activity).apply {
            // Setting a client keeps link navigation inside this WebView.
            webViewClient = WebViewClient()
            loadUrl("https://superstocktravel.example/$page")
            // The most recently created view replaces the activity's webView.
            MainActivity.instance.webView = this
        }
}

class CercaFragment : HomeFragment("cerca")
class NewsletterFragment : HomeFragment("newsletter")
class AltroFragment : HomeFragment("altro")
