/*
 * Gives no-op defaults for four gesture callbacks, so subclasses implement only onDown and
 * onScroll, which stay abstract.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

abstract class SimpleGestureListener : GestureDetector.OnGestureListener {

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

    override fun onLongPress(e: MotionEvent) = Unit
}
