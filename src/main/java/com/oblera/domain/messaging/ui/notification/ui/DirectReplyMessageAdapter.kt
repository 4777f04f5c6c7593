/*
 * Lists notification messages in a RecyclerView for the direct reply screen. Each row is inflated
 * from the direct reply message layout and wrapped in a NotificationMessageRenderer, which renders
 * the item at that position through the shared formatter. The adapter starts with an empty list,
 * and UpdatableAdapter supplies the items.
 */
package com.oblera.domain.messaging.ui.notification.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.NotificationMessageFormatter
import com.oblera.domain.messaging.ui.base.adapters.UpdatableAdapter
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

internal class DirectReplyMessageAdapter(private val notificationMessageFormatter: NotificationMessageFormatter) :
    UpdatableAdapter<NotificationMessageRenderer, NotificationMessage>(ArrayList()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationMessageRenderer {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val contactView = LayoutInflater.from(parent.context).inflate(
            R.layout.mc_direct_reply_notification_message,
            parent,
            false
        )

        return NotificationMessageRenderer(
            contactView,
            notificationMessageFormatter
        )
    }

    override fun onBindViewHolder(viewHolder: NotificationMessageRenderer, position: Int) {
        // The item at this position is asserted non-null, so a null entry throws here.
        viewHolder.initialise(get(position)!!)
    }
}
