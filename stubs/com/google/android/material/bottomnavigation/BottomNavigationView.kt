// Stand-in for Material's BottomNavigationView: a row of buttons.
package com.google.android.material.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
