// Stand-in for AndroidX NavHostFragment: shows the destinations of an xml nav graph.
package androidx.navigation.fragment

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.xmlpull.v1.XmlPullParser.*

private const val ANDROID = "http://schemas.android.com/apk/res/android"

class NavHostFragment : Fragment() {
    class Destination(val id: Int, val name: String, val label: String)

    val destinations = mutableListOf<Destination>()

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val parser = context.resources.getXml(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0))
        while (parser.next() != END_DOCUMENT) {
            if (parser.name == "fragment" && parser.eventType == START_TAG) destinations += Destination(
                parser.getAttributeResourceValue(ANDROID, "id", 0), parser.getAttributeValue(ANDROID, "name"), parser.getAttributeValue(ANDROID, "label"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(activity).also { navigate(destinations[0].id) }

    fun navigate(resId: Int) {
        val destination = destinations.first { it.id == resId }
        // Unlike AndroidX, where navigate adds to a back stack, this stub swaps the child fragment
        // without a back stack entry and sets the activity title itself.
        childFragmentManager.beginTransaction().replace(id, instantiate(activity, activity.packageName + destination.name)).commitNow()
        activity.title = destination.label
    }
}
