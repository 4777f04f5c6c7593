/*
 * Allows or blocks user dragging of an AppBarLayout, fixed by a constructor flag.
 */
package by.zalrezo.re.listing.ui

import com.google.android.material.appbar.AppBarLayout

internal class AppBarDragCallback(private val enabled: Boolean) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = enabled
}
