/*
 * Shows a configurable area as a RecyclerView placed inside a ConstraintLayout. setupConfiguration
 * sets visibility from whether the configuration has items, vertical position from its alignment
 * and width from its full-width flag. refreshVisibility later derives visibility again from the
 * live ConcatAdapter, so the view hides once every child adapter is empty.
 */
package com.fenlelia.messaging.core.conversation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import conversation.AreaAlignment
import conversation.AreaConfiguration
import conversation.SpacingItemDecoration
import res.DimenIds

class CustomAreaRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

    init {
        addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelOffset(DimenIds.customAreaItemSpacing)))
    }

    private fun setAlignment(areaAlignment: AreaAlignment) {
        // The parent must be a ConstraintLayout; any other parent makes this cast throw
        // ClassCastException.
        val rootView = parent as ConstraintLayout

        ConstraintSet().apply {
            g(rootView)
            // Alignment maps to a vertical bias: Start gives 0 (top of its constraints), Center
            // gives 0.5 (midway) and End gives 1 (bottom).
            val verticalBias = when (areaAlignment) {
                AreaAlignment.Center -> .5f
                AreaAlignment.Start -> 0f
                AreaAlignment.End -> 1f
            }
            w(this@CustomAreaRecyclerView.id, verticalBias)
            c(rootView)
        }
    }

    private fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun setWidth(matchParent: Boolean) {
        val width = if (matchParent) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Assigning layoutParams requests a new layout, so it happens only when the width actually
        // changes.
        if (layoutParams.width != width) {
            layoutParams = layoutParams.apply { this.width = width }
        }
    }

    fun refreshVisibility() {
        var isVisible = false
        if (adapter != null) {
            (adapter as ConcatAdapter).adapters.forEach {
                if (it.itemCount > 0) {
                    isVisible = true
                }
            }
        }

        setVisibility(isVisible)
    }

    fun setupConfiguration(areaConfiguration: AreaConfiguration) {
        setVisibility(areaConfiguration.items.isNotEmpty())
        setAlignment(areaConfiguration.alignment)
        setWidth(areaConfiguration.fullWidth)
    }
}
