/*
 * Shows a message's delivery-status icon and remembers the last message id and status it drew.
 * When the same message moves forward, from sending to delivered or from delivered to read, it
 * loads a transition drawable instead of the plain icon. The chosen tint is stored and reapplied
 * after every update.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import by.zalrezo.messaging.R
import by.zalrezo.messaging.base.dto.Message
import by.zalrezo.re.ui.ZalrezoImageLoader

internal class MessageStatusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    var messageId: String? = null
    var status: Message.Status? = null
    private var tint: Int? = null
    var showErrorStatus = false

    private fun resolveStatusIcon(
        newMessageId: String,
        newStatus: Message.Status
    ): Int? {
        // True only when the update is for the message already shown, so a view rebound to another
        // id gets the plain icon. For example, DELIVERED then READ for id "a" gives
        // delivered_to_read, while READ for id "b" gives read.
        val message = messageId == newMessageId
        return when {
            status == Message.Status.LOCALLY_CREATED &&
                    newStatus == Message.Status.DELIVERED && message -> R.drawable.mes_ic_status_sending_to_delivered
            status == Message.Status.DELIVERED &&
                    newStatus == Message.Status.READ && message -> R.drawable.mes_ic_status_delivered_to_read
            newStatus == Message.Status.DELIVERED -> R.drawable.mes_ic_status_delivered
            newStatus == Message.Status.READ -> R.drawable.mes_ic_status_read
            newStatus == Message.Status.LOCALLY_CREATED -> R.drawable.mes_ic_status_sending
            // ERROR without showErrorStatus falls through to null, and updateStatus then hides the
            // view.
            newStatus == Message.Status.ERROR && showErrorStatus -> R.drawable.mes_ic_status_error
            else -> null
        }
    }

    fun updateStatus(newMessageId: String, newStatus: Message.Status) {
        // An identical id and status returns early, so a repeated bind does not reload or replay
        // the icon.
        if (status == newStatus && newMessageId == messageId) return
        val resId = resolveStatusIcon(newMessageId, newStatus)
        visibility = if (resId != null) VISIBLE else GONE
        val src = if (resId == null) null else ContextCompat.getDrawable(context, resId)
        src?.let {
            ZalrezoImageLoader.builder(
                MessageStatusImageView::class.java
            )
                .setContextFromImageView(this)
                .setDrawable(it).setImageView(this).build().load()
        }
        // Stored before setTint runs, so its ERROR check sees the new status.
        messageId = newMessageId
        status = newStatus
        setTint(tint)
    }

    fun setTint(color: Int?) {
        tint = color
        if (color == null) {
            clearColorFilter()
        } else if (status == Message.Status.ERROR) {
            clearColorFilter()
        } else {
            setColorFilter(color)
        }
    }
}
