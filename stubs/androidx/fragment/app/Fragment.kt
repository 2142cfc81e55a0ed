// Stand-in for AndroidX Fragment: the platform Fragment.
package androidx.fragment.app

typealias Fragment = android.app.Fragment
