package extensions

import android.view.View
import androidx.annotation.IdRes

/**
 * The view with [id] in this view's hierarchy, or `null` when there is none.
 */
fun <T : View> View.findViewChildAt(@IdRes id: Int): T? = findViewById(id)
