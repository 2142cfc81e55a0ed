// Stand-in for Material's BottomNavigationView: a row of buttons.
package com.google.android.material.bottomnavigation

/**
 * Ignores app:menu, unlike Material.
 */
class BottomNavigationView(context: android.content.Context, attrs: android.util.AttributeSet?) : android.widget.LinearLayout(context, attrs)
