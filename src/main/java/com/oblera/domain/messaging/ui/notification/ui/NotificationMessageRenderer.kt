/*
 * Shows one notification message as text in a row of the direct reply list; the adapter creates
 * the holder and calls initialise on every bind.
 */
package com.oblera.domain.messaging.ui.notification.ui

import android.view.View
import android.widget.TextView

import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.NotificationMessageFormatter
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

internal class NotificationMessageRenderer constructor(
    itemView: View,
    private val notificationMessageFormatter: NotificationMessageFormatter
) : RendererViewHolder<NotificationMessage>(itemView) {

    /**
     * Looked up once per holder, so every rebind reuses the same TextView.
     */
    private val itemContent: TextView = itemView.findViewById(R.id.mc_direct_reply_item_content)

    override fun initialise(item: NotificationMessage) {
        // The row text is whatever executeWithUsername builds from the whole message.
        itemContent.text = notificationMessageFormatter.executeWithUsername(item)
    }
}
