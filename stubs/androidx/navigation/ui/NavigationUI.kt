// Stand-in for AndroidX Navigation UI: a bar button per destination.
package androidx.navigation.ui

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment

class AppBarConfiguration(topLevelIds: Set<Int>)

/**
 * This is empty here, whereas AndroidX keeps the action bar title in step with destinations.
 */
fun Activity.setupActionBarWithNavController(navController: NavHostFragment, configuration: AppBarConfiguration) {}

fun ViewGroup.setupWithNavController(navController: NavHostFragment) = navController.destinations.forEach { destination ->
    addView(Button(context).apply { text = destination.label; setOnClickListener { navController.navigate(destination.id) } })
}
