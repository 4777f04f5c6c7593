/*
 * Binds the shared views of a message row: it fills the message content, resets the optional
 * warning label and picks view widths from the message type and the warning length. Subclasses
 * call bindMessage first and then set bubble backgrounds on the same views.
 */
package conversation.items

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.epoxy.base.EditTextEpoxyHolder
import app.messaging.model.MessageData
import by.zalrezo.messaging.R
import by.zalrezo.messaging.base.dto.Message
import by.zalrezo.messaging.ui.conversation.view.MessageContentView

open class BaseMessageHolder : EditTextEpoxyHolder() {
    val message: MessageContentView by bindViewById(R.id.messageContentView)
    val warning: TextView by bindViewById(R.id.warning)
    val container: ViewGroup? by bindViewById(R.id.container)

    open fun bindMessage(data: MessageData) {

        // Holders are reused, so a warning shown by an earlier binding has to be hidden before the
        // new data is applied.
        warning.visibility = View.GONE
        message.bind(data.localId, data.text, data.time, data.status)

        // Widths are reset on every bind so that a MATCH_PARENT set for an earlier warning does
        // not stick.
        val layoutParamWidth =
            if (data.type == Message.Type.ATTACHMENT) MATCH_PARENT else WRAP_CONTENT
        container?.setWidth(layoutParamWidth)
        warning.setWidth(layoutParamWidth)
        message.setWidth(layoutParamWidth)

        data.warning?.let {
            warning.text = it
            warning.visibility = View.VISIBLE

            // The longer of the two texts decides which view stretches to full width
            if (data.text.length * 2 >= it.length) {
                // Text of 10 chars against a warning of 15 gives 20 >= 15, so the warning goes
                // full width; against a warning of 25 the else branch widens the message.
                warning.setWidth(MATCH_PARENT)
            } else {
                message.setWidth(MATCH_PARENT)
            }
        }
    }

    /**
     * updateLayoutParams applies the block to the current layout params and sets them back on the
     * view, which requests a new layout.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun View.setWidth(width: Int) {
        updateLayoutParams { this.width = width }
    }
}
