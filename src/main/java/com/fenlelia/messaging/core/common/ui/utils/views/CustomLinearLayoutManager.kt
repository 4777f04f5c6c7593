/*
 * A LinearLayoutManager with predictive item animations turned off, whose child layout pass
 * catches any Exception and logs it.
 */
package com.fenlelia.messaging.core.common.ui.utils.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import logging.Logger

// Logs RecyclerView layout errors instead of crashing.
internal class CustomLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes,
    )

    /**
     * With false, RecyclerView runs no pre-layout pass for predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * The exception is not rethrown, so the pass may end with children only partly laid out.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (exception: Exception) {
            Logger
                .tag("MESSAGING_TAG")
                .log(exception, "RecyclerView error when accessing layout children")
        }
    }
}
