package com.oblera.android.rocket.northstarui.components.carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oblera.android.rocket.northstarui.R

/**
 * Spacing of [NorthstarAdListingCarousel]'s horizontal list: every item gets the default padding on
 * its left, the last one also on its right (as the image carousel spaces its items).
 */
internal class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val padding = view.resources.getDimension(R.dimen.northstar_padding_default).toInt()
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0) {
            outRect.left = padding
        }
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.right = padding
        }
    }
}
