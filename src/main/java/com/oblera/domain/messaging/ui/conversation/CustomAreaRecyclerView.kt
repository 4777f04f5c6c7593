/*
 * Configures a RecyclerView area from a DynamicAreaConfiguration: it is shown only when the
 * configuration has items, placed horizontally through its ConstraintLayout parent's bias, and
 * sized to match or wrap its parent's width. The parent must be a ConstraintLayout, and the
 * adapter, when set, a ConcatAdapter, because both are cast without checks.
 */
package com.oblera.domain.messaging.ui.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.oblera.domain.messaging.ui.R

class CustomAreaRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private fun setAlignment(alignment: DynamicAreaAlignment) {
        val constraintLayout = parent as ConstraintLayout
        val set = ConstraintSet()
        // Cloning copies the parent's current constraints so that only this view's horizontal bias
        // changes: 0 places it at the start, 0.5 in the middle and 1 at the end.
        set.clone(constraintLayout)
        set.setHorizontalBias(id, when (alignment) {
            DynamicAreaAlignment.Center -> {
                0.5f
            }
            DynamicAreaAlignment.Start -> {
                0f
            }
            DynamicAreaAlignment.End -> {
                1f
            }
        })
        set.applyTo(constraintLayout)
    }

    private fun setVisibility(isVisible: Boolean) {
        // Calls the View overload that takes an Int, not this method again.
        setVisibility(if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        })
    }

    private fun setWidth(matchParent: Boolean) {
        val lp = layoutParams
        lp.width = if (matchParent) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        layoutParams = lp
    }

    fun updateVisibility() {
        // The area becomes visible as soon as any child adapter has an item; a null adapter hides
        // it.
        setVisibility(adapter != null && (adapter as ConcatAdapter).adapters.any { it.itemCount > 0 })
    }

    init {
        addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.custom_area_item_spacing)))
    }

    fun setupConfiguration(areaConfiguration: DynamicAreaConfiguration) {
        setVisibility(areaConfiguration.items.isNotEmpty())
        setAlignment(areaConfiguration.alignment)
        setWidth(areaConfiguration.matchParentWidth)
    }
}
