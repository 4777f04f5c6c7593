/*
 * Shows a vertical list of FeedbackItem entries by handing the rendered list to BaseListingView's
 * adapter factory. Callbacks and adapter interaction are delegated to listing helpers that are
 * given this view. Item clicks are not offered.
 */
package com.fenlelia.trust.feedback.output.publiclisting

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import listing.AdapterInteractionListenerImpl
import listing.ItemClickListener
import listing.ListingCallbacks
import listing.ListingCallbacksImpl
import model.FeedbackItem
import shared.BaseListingView
import shared.ListAdapter
import shared.SpacingItemDecoration

class PublicFeedbackListingView(context: Context, attrs: AttributeSet) : BaseListingView<List<FeedbackItem>>(context, attrs) {

  override val callbacks: ListingCallbacks = ListingCallbacksImpl(this)

  override val adapterInteractionListener: ListAdapter.AdapterInteractionListener =
    AdapterInteractionListenerImpl(this)

  // Item clicks are not supported here: the listener is never stored.
  var itemClickListener: ItemClickListener?
    get() = null
    set(value) {}

  /**
   * Each read creates a new LinearLayoutManager, so callers must not expect the same instance
   * twice.
   */
  override val layoutManager: LinearLayoutManager
    get() = LinearLayoutManager(context)

  companion object {
    @JvmStatic
    fun refresh(view: PublicFeedbackListingView) {
      // Resets the view to its default model instead of reloading data.
      view.applyDefaultViewModel()
    }
  }

  override fun renderViewModel(viewModel: List<FeedbackItem>) {
    // Every render builds a new adapter from the whole list rather than updating the existing one.
    recyclerView.adapter = createAdapter(viewModel)
  }

  override fun createItemDecoration(spacing: Int): SpacingItemDecoration {
    return SpacingItemDecoration(spacing)
  }
}
