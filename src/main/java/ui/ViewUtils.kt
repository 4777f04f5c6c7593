/*
 * Status bar height is the top of the window's visible frame, or 0 unless the view's context is an
 * Activity and the bar is visible. locationOnScreen wraps getLocationOnScreen in a Point.
 */
package ui

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.View

fun View.getStatusBarHeight(isStatusBarVisible: Boolean): Int {
    val rectangle = Rect()
    val context = context
    return when {
        context is Activity && isStatusBarVisible -> {
            val win = context.window
            win.decorView.getWindowVisibleDisplayFrame(rectangle)
            rectangle.top
        }
        else -> 0
    }
}

val View.locationOnScreen get() = IntArray(2)
        .let { array ->
            getLocationOnScreen(array)
            Point(array[0], array[1])
        }
