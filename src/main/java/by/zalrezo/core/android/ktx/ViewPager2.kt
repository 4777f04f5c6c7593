/*
 * Multiplies the touch slop of the RecyclerView inside a ViewPager2 through reflection, so a drag
 * must travel farther before paging starts.
 */
package by.zalrezo.core.android.ktx

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.scaleTouchSlop(scale: Int = 4) {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Each call multiplies the current value, so two calls with 4 give 16 times the original.
    touchSlopField.set(recyclerView, touchSlop * scale)
}
