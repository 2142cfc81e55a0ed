// Stand-in for AndroidX Navigation: the NavHostFragment is the controller.
package androidx.navigation

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment

fun Activity.findNavController(viewId: Int) = fragmentManager.findFragmentById(viewId) as NavHostFragment
