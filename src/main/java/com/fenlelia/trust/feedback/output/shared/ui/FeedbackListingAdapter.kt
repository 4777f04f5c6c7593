/*
 * Feeds a RecyclerView with a mixed list of feedback entries, choosing one of three row kinds from
 * each item's runtime class. The same class test drives three steps in turn: getItemViewType maps
 * an item to a type constant, onCreateViewHolder builds the matching custom view with its optional
 * theme and the shared config, and onBindViewHolder casts the holder back and hands the item to
 * its view. Every clickable part of every row reports to the one InteractionListener given at
 * construction. setItems swaps in a whole new list and redraws all rows.
 */
package com.fenlelia.trust.feedback.output.shared.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.feedback.output.privatelisting.FeedbackPrivateFinishedView
import com.fenlelia.trust.feedback.output.privatelisting.FeedbackPrivateFinishedViewModel
import com.fenlelia.trust.feedback.output.privatelisting.FeedbackPrivatePendingView
import com.fenlelia.trust.feedback.output.privatelisting.FeedbackPrivatePendingViewModel
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackListItem
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackParticipantViewModel

class FeedbackListingAdapter(
    val config: TrustConfig,
    private val participantTheme: FeedbackParticipantView.ViewTheme?,
    private val privateFinishedTradeTheme: FeedbackPrivateFinishedView.ViewTheme?,
    private val privatePendingTradeTheme: FeedbackPrivatePendingView.ViewTheme?,
    private var items: List<FeedbackListItem>?,
    private val clickListener: InteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These constants link getItemViewType to onCreateViewHolder, so each value must stay unique
     * and appear in both when blocks.
     */
    companion object {
        const val TYPE_PARTICIPANT = 0
        const val TYPE_PRIVATE_FINISHED_FEEDBACK = 1
        const val TYPE_PRIVATE_PENDING_FEEDBACK = 2
    }

    interface InteractionListener {
        fun replyClicked(tradeToken: String, replyingToName: String?)
        fun leaveReviewClicked(tradeToken: String)
        fun disputeClicked(tradeToken: String)
        fun userClicked(userId: String)
    }

    /**
     * notifyDataSetChanged rebinds every visible row with no item diffing, so the whole list is
     * swapped in one step.
     */
    fun setItems(items: List<FeedbackListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // When items is null, getItemCount returns zero, so this is not reached through normal
        // adapter use; a null item would fall to the else branch and throw.
        val item = items?.get(position)
        return when (item) {
            is FeedbackParticipantViewModel -> TYPE_PARTICIPANT
            is FeedbackPrivateFinishedViewModel -> TYPE_PRIVATE_FINISHED_FEEDBACK
            is FeedbackPrivatePendingViewModel -> TYPE_PRIVATE_PENDING_FEEDBACK
            else -> throw RuntimeException("item type not supported!")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            // A null theme leaves the view with whatever styling it builds for itself.
            TYPE_PARTICIPANT -> FeedbackParticipantView(parent.context).apply {
                participantTheme?.let { bindViewTheme(it) }
            }
            TYPE_PRIVATE_FINISHED_FEEDBACK -> FeedbackPrivateFinishedView(parent.context).apply {
                privateFinishedTradeTheme?.let { bindViewTheme(it) }
            }
            TYPE_PRIVATE_PENDING_FEEDBACK -> FeedbackPrivatePendingView(parent.context).apply {
                privatePendingTradeTheme?.let { bindViewTheme(it) }
            }
            else -> throw RuntimeException("viewType not supported!")
        }
        view.setup(config)

        // Rows fill the list's width and take only the height their content needs.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // This else is reached only if a type is added to the first when without a holder class
        // here.
        return when (view) {
            is FeedbackParticipantView -> ParticipantViewHolder(view)
            is FeedbackPrivateFinishedView -> FeedbackPrivateFinishedViewHolder(view)
            is FeedbackPrivatePendingView -> FeedbackPrivatePendingViewHolder(view)
            else -> throw RuntimeException("viewType not supported!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only if the item at this position has the same class it had when
        // getItemViewType chose the holder; otherwise a ClassCastException is thrown.
        items?.get(position)?.let { item ->
            if (item is FeedbackParticipantViewModel) {
                with(holder as ParticipantViewHolder) {
                    view.viewModel = item
                    // Callbacks are set again on every bind because recycled holders are reused
                    // for other items.
                    view.onUserClicked = clickListener::userClicked
                }
            } else if (item is FeedbackPrivateFinishedViewModel) {
                (holder as FeedbackPrivateFinishedViewHolder).view.run {
                    viewModel = item
                    participantView.onUserClicked = clickListener::userClicked
                    // Dispute taps from the participant part are forwarded with the value the view
                    // supplies, which is passed on as the trade token.
                    participantView.setDisputeClickListener {
                        clickListener.disputeClicked(it)
                    }
                    buttonsView.disputeButton.onDisputeClicked = clickListener::disputeClicked
                    buttonsView.onReplyClicked = clickListener::replyClicked
                    titleView.onUserClicked = clickListener::userClicked
                }
            } else if (item is FeedbackPrivatePendingViewModel) {
                (holder as FeedbackPrivatePendingViewHolder).view.run {
                    viewModel = item
                    pendingView.onUserClicked = clickListener::userClicked
                    pendingView.onLeaveReviewClicked = clickListener::leaveReviewClicked
                    buttonsView.disputeButton.onDisputeClicked = clickListener::disputeClicked
                    titleView.onUserClicked = clickListener::userClicked
                }
            }
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * Each holder keeps a typed reference to its view, so binding can reach the view's parts
     * without casting itemView.
     */
    class ParticipantViewHolder(val view: FeedbackParticipantView) : RecyclerView.ViewHolder(view)

    class FeedbackPrivateFinishedViewHolder(val view: FeedbackPrivateFinishedView) :
        RecyclerView.ViewHolder(view)

    class FeedbackPrivatePendingViewHolder(val view: FeedbackPrivatePendingView) :
        RecyclerView.ViewHolder(view)
}
