/*
 * Builds the Epoxy models for an inbox list. setUp replaces the items and the mode and then asks
 * Epoxy to rebuild, which leads to buildModels. For each conversation item, buildModels adds a row
 * model followed by a 1 dp divider, and it skips every other InboxItem kind. The divider's start
 * inset depends on selectable mode.
 */
package by.zalrezo.messaging.ui.inbox.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable

import com.airbnb.epoxy.EpoxyController

import dimens.dpToPx

import divider.DividerModel_

import inboxlist.InboxItemModel
import inboxlist.InboxItemModel_

import inboxmodel.InboxItem

import res.R

import resutils.getCompatColor

class InboxController(
        private val context: Context,
        private val listener: InboxListener
) : EpoxyController() {

    private var items: List<InboxItem> = emptyList()

    private var isSelectableMode: Boolean = false

    override fun buildModels() {
        // Selectable mode moves the divider's start inset from 112 dp to 148 dp, which is 36 dp
        // further in.
        val dividerStartPadding = if (isSelectableMode) {
            dpToPx(148)
        } else {
            dpToPx(112)
        }

        items.forEach { item ->
            if (item is InboxItem.Conversation) {
                val itemModel = InboxItemModel_()
                // Row ids come from the conversation id, so Epoxy can match rows across rebuilds.
                // Divider ids carry a prefix so they differ from row ids.
                itemModel.id(item.conversation.id)
                itemModel.item(item)
                itemModel.selectableMode(isSelectableMode)
                itemModel.listener(listener)
                add(itemModel)

                val dividerModel = DividerModel_()
                dividerModel.id("divider_${item.conversation.id}")
                dividerModel.background(backgroundDivider)
                dividerModel.height(dpToPx(1))
                dividerModel.paddingStart(dividerStartPadding)
                dividerModel.paddingEnd(dpToPx(16))
                add(dividerModel)
            }
        }
    }

    /**
     * Replaces the whole list rather than merging it, so callers pass every item each time.
     */
    fun setUp(items: List<InboxItem>, isSelectableMode: Boolean) {
        this.items = items
        this.isSelectableMode = isSelectableMode
        requestModelBuild()
    }

    interface InboxListener : InboxItemModel.Listener

    /**
     * Created on first use, after which the same ColorDrawable instance is shared by every divider
     * model.
     */
    private val backgroundDivider by lazy {
        ColorDrawable(getCompatColor(context, R.color.divider))
    }
}
