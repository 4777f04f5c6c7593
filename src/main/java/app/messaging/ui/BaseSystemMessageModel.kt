/*
 * Epoxy model that shows a system message as a colored bubble with an optional header, text,
 * subtext and button. Bind passes the item and listener to the holder, which sets the bubble's
 * width and margin first, then its background, then each text. Each text comes from the item's
 * systemMessageParameters as markdown, and an empty one is hidden. Visibility changes go to the
 * listener. By ImageClickListener's default, that calls onItemVisible once at least 70% of the
 * height shows. Button clicks go to onSystemItemClick.
 */
package app.messaging.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.epoxy.base.EditTextEpoxyHolder
import io.noties.markwon.Markwon
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.re.ui.R.color
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import logging.CrashReporterImpl
import messaging.bubbles.ColoredBubbleDrawable

@EpoxyModelClass
abstract class BaseSystemMessageModel : EpoxyModelWithHolder<BaseSystemMessageModel.SystemMessageHolder>() {

    @EpoxyAttribute
    lateinit var item: ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent

    @EpoxyAttribute
    lateinit var listener: SystemMessageListener

    override fun getDefaultLayout(): Int = R.layout.mes_conversation_item_system_message

    override fun bind(holder: SystemMessageHolder) {
        super.bind(holder)
        holder.bind(item, listener)
    }

    /**
     * Only the height fraction is forwarded; the width fraction and sizes are unused.
     */
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        totalViewHeight: Int,
        totalViewWidth: Int,
        view: SystemMessageHolder
    ) {
        listener.onItemVisibilityChanged(item, percentVisibleHeight)
    }

    class SystemMessageHolder : EditTextEpoxyHolder() {

        private val header: TextView by bindViewById(R.id.header)
        private val text: TextView by bindViewById(R.id.text)
        val subtext: TextView by bindViewById(R.id.subtext)
        private val button: Button by bindViewById(R.id.button)
        val message: ConstraintLayout by bindViewById(R.id.message)
        val container: ConstraintLayout by bindViewById(R.id.messageContent)

        /**
         * Created on first use and then reused for every later bind of this holder.
         */
        val markdown: Markwon by lazy { Markwon.create(itemView.context) }

        /**
         * A null or empty value sets GONE, so the view takes no space; otherwise the view is made
         * visible again before rendering, undoing a GONE left from an earlier item.
         */
        fun setMarkdownText(view: TextView, value: CharSequence?) {
            if (value.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                try {
                    markdown.setMarkdown(view, value.toString())
                } catch (e: Exception) {
                    view.text = value
                    CrashReporterImpl.log("Error on setting markdown: $value")
                    CrashReporterImpl.recordException(e)
                }
            }
        }

        fun applyLayout(item: ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent) {
            // Full-screen items get zero start margin and full width; others read both from
            // dimension resources. For example, a resource fraction of 0.8 makes the bubble 80% of
            // the container's width.
            val marginStart = if (item.isFullScreen) 0 else (context.resources.getDimension(
                R.dimen.mes_incoming_message_content_margin_start
            )).toInt()
            val widthPercent: Float = if (item.isFullScreen) {
                1f
            } else {
                // The width percent is read through TypedValue as a plain float rather than as a
                // pixel size.
                TypedValue().also { value ->
                    context.resources.getValue(
                        R.dimen.mes_message_width_percent,
                        value,
                        true
                    )
                }.float
            }
            // Cloning from container keeps its other constraints; only the message view's percent
            // width and start margin change before applyTo writes them back.
            ConstraintSet().also { constraintSet ->
                constraintSet.clone(container)
                constraintSet.constrainPercentWidth(R.id.message, widthPercent)
                constraintSet.setMargin(R.id.message, ConstraintSet.START, marginStart)
                constraintSet.applyTo(container)
            }
        }

        fun bind(
            item: ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent,
            listener: SystemMessageListener
        ) {
            // Layout runs on every bind, so a recycled holder drops the previous item's sizing;
            // the bubble drawable is likewise rebuilt from the item's location and a fixed green.
            applyLayout(item)
            message.background = ColoredBubbleDrawable(
                context, item.location,
                color.light_zalrezo_green
            )
            setMarkdownText(header, item.data.systemMessageParameters?.header)
            setMarkdownText(text, item.data.systemMessageParameters?.text)
            setMarkdownText(subtext, item.data.systemMessageParameters?.subtext)
            // The button is shown or hidden by its text, but the click listener is set in both
            // cases.
            button.setTextOrHide(item.data.systemMessageParameters?.buttonText)
            button.setOnClickListener {
                listener.onSystemItemClick(item)
            }
        }
    }

    /**
     * Extends ImageClickListener, so implementers also supply onItemVisible for the visibility
     * callback.
     */
    interface SystemMessageListener : ImageClickListener {
        fun onSystemItemClick(item: ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent)
    }
}
