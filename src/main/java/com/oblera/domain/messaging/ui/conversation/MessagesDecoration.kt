/*
 * Sets vertical spacing between conversation rows and passes each message renderer the grouping
 * flags it needs to style itself. Rows with no adapter position, header and footer rows, and
 * holders that are not AbstractMessageRenderer are left alone.
 */
package com.oblera.domain.messaging.ui.conversation

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.oblera.domain.messaging.action.UpdateMessageTimelineAndGroup
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.conversation.renderers.AbstractMessageRenderer

internal class MessagesDecoration(private val messagesAdapter: MessagesAdapter,
                                  private val updateMessageTimelineAndGroup: UpdateMessageTimelineAndGroup) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views being removed or not yet bound have NO_POSITION and get no offsets.
        val position = parent.getChildAdapterPosition(view).takeUnless { it == RecyclerView.NO_POSITION }
                ?: return

        if (!messagesAdapter.isHeaderPositionAndHasHeader(position) &&
                !messagesAdapter.isFooterPositionAndHasFooter(position) &&
                parent.getChildViewHolder(view) is AbstractMessageRenderer<*>) {

            val messageModel = messagesAdapter[position]!!
            val sameTimeline = messageModel.isSameTimeline
            val sameGroup = messageModel.isSameGroup

            // No item exists before the current position
            val hasNoPrevious = position - 1 < 0
            // True at position 0, or when updateMessageTimelineAndGroup reports that the previous
            // item is in another group and the model is marked isFirst; for example, position 3 is
            // first only if both hold for items 2 and 3.
            val isFirst = hasNoPrevious ||
                    (updateMessageTimelineAndGroup.isNotSameGroup(messagesAdapter[position - 1] as MessageModel, messageModel) &&
                            messageModel.isFirst)

            if (!messagesAdapter.isLastElementWithoutHeaderAndFooter(position)) {
                // Rects are in pixels, so a new group gets 8 px of space above it and a row in the
                // same group gets none; the last element is skipped.
                outRect.top = if (sameGroup) 0 else GROUP_PADDING
            }

            (parent.getChildViewHolder(view) as AbstractMessageRenderer<Message>)
                .decorateView(sameGroup, messageModel, sameTimeline, isFirst, hasNoPrevious && messageModel.isDirectionOut)
        }
    }
}
