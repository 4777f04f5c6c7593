/*
 * Shows private trade feedback as a recycler list that can switch between reviews received and
 * reviews given. Loaded trades arrive through the load callbacks and are turned into a view model,
 * whose display type picks which list bindViewModel hands to the adapter. Row clicks from the
 * adapter are forwarded to the optional itemClickListener, so they are dropped until one is set.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlelia.trust.feedback.output.shared.ui.FeedbackListingAdapter
import com.fenlelia.trust.feedback.output.shared.ui.SpacingItemDecorator
import com.fenlelia.trust.feedback.output.shared.ui.TrustFeedbackListingView
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackListItem

class PrivateFeedbackListingView : TrustFeedbackListingView<String, List<Trade>,
        PrivateListingViewModel> {

    var itemClickListener: PrivateFeedbackClickListener? = null

    enum class FeedbackType {
        RECEIVED,
        GIVEN
    }

    override val callbacks: PrivateListingLoadCallbacks = object : PrivateListingLoadCallbacks {
        override fun failure(cancelled: Boolean) {
            // Both cancelled and failed loads clear the view, since the cancelled flag is ignored.
            clearView()
        }

        // The trade list is converted to a view model here, so both review lists come from the
        // same load.
        override fun success(data: List<Trade>) {
            viewModel =
                FeedbackListItem.fromTradeDataModel(context, data)
        }
    }


    private val adapterInteractionListener: FeedbackListingAdapter.InteractionListener =
        object : FeedbackListingAdapter.InteractionListener {
            override fun userClicked(userId: String) {
                itemClickListener?.userClicked(userId)
            }

            override fun leaveReviewClicked(tradeToken: String) {
                itemClickListener?.leaveReviewClicked(tradeToken)
            }

            override fun replyClicked(tradeToken: String, replyingToName: String?) {
                // The click listener takes a non-null name, so a missing name is passed on as an
                // empty string.
                itemClickListener?.leaveReplyClicked(tradeToken, replyingToName.orEmpty())
            }

            override fun disputeClicked(tradeToken: String) {
                itemClickListener?.disputeClicked(tradeToken)
            }
        }

    constructor(
        context: Context,
        viewTheme: TrustFeedbackListingView.ViewTheme? = null
    ) : super(
        context,
        viewTheme
    )

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(
        context,
        attrs
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getAdapterInteractionListener(): FeedbackListingAdapter.InteractionListener {
        return adapterInteractionListener
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getItemDecorator(spacing: Int): SpacingItemDecorator {
        return SpacingItemDecorator(spacing)
    }

    /**
     * Picks one list by display type, so the list not on show stays only in the view model.
     */
    override fun bindViewModel(viewModel: PrivateListingViewModel) {
        val feedbackList: List<FeedbackListItem>

        feedbackList = when (viewModel.displayType) {
            FeedbackType.RECEIVED -> viewModel.receivedReviews
            FeedbackType.GIVEN -> viewModel.givenReviews
        }

        // The adapter is built on the first bind only; later binds swap its items and reuse the
        // same adapter.
        if (recyclerView.adapter == null) {
            recyclerView.setAdapter(createAdapter(feedbackList))
        } else {
            (recyclerView.adapter as FeedbackListingAdapter).setItems(feedbackList)
        }
    }

    /**
     * Does nothing before any data has loaded; otherwise it keeps both lists and changes only the
     * display type, so switching needs no new load.
     */
    fun setDisplayedList(type: FeedbackType) {
        viewModel?.let {
            viewModel = it.copy(displayType = type)
        }
    }
}
