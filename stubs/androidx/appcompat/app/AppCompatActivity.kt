// Stand-in for AndroidX AppCompat: the platform Activity.
package androidx.appcompat.app

typealias AppCompatActivity = android.app.Activity
