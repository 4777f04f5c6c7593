/*
 * Shows a message's text with its time and delivery status, placing the time block either on the
 * text's last line or on a row beneath it. bind fills the views and clears the layout cache.
 * onMeasure first measures with the time block after the text and compares its width with the
 * space left on the last line. If needed, it rewrites the constraint set and measures again. The
 * result is cached by text and size, so an unchanged measure skips the work.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import views.bindView
import by.zalrezo.messaging.R
import by.zalrezo.messaging.base.dto.Message

class MessageContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val statusImageView: MessageStatusImageView by bindView(R.id.status)

    private val timeAndStatus: View by bindView(R.id.timeAndStatusContainer)

    private val message: TextView by bindView(R.id.message)

    private val time: TextView by bindView(R.id.time)

    /**
     * Cloned from the inflated layout and edited in place for every decision, so each pass sets or
     * clears the START and TOP links it relies on.
     */
    private val constraintSet = ConstraintSet()

    private var lastText: CharSequence? = null

    private var lastWidth: Int? = null

    private var lastHeight: Int? = null

    init {
        inflateContent()
        constraintSet.clone(this)
    }

    private fun inflateContent() {
        LayoutInflater.from(context)
            .inflate(R.layout.mes_conversation_view_message_content, this, true)
    }

    fun bind(newMessageId: String, message: String, time: String?, newStatus: Message.Status) {
        this.message.text = message
        this.time.text = time
        // Forces the next onMeasure to redo the placement even when the new text equals the old.
        lastText = null
        statusImageView.updateStatus(newMessageId, newStatus)
    }

    fun setTextColors(messageColor: Int, timeColor: Int) {
        message.setTextColor(ContextCompat.getColor(context, messageColor))
        time.setTextColor(ContextCompat.getColor(context, timeColor))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A cache hit means the constraints applied last time still suit this text and size.
        if (lastText == message.text && lastHeight == measuredHeight && lastWidth == measuredWidth) {
            return
        }

        // Try placing time and status after the last line of the message first
        with(constraintSet) {
            clear(R.id.timeAndStatusContainer, ConstraintSet.TOP)
            connect(R.id.timeAndStatusContainer, ConstraintSet.START, R.id.message, ConstraintSet.END)
            applyTo(this@MessageContentView)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val availableSpace = measuredWidth - paddingStart - paddingEnd
        // Pixel width of the final line. With 600 available and a 450 wide last line, 150 is free:
        // a 120 wide time block fits, and a 180 wide one drops below.
        val lastLineWidth = message.layout.getLineWidth(message.lineCount - 1)
        val freeSpace = availableSpace - lastLineWidth
        val timeAndStatusWidth = timeAndStatus.measuredWidth

        // Not enough room on the last line: move time and status below the message
        if (timeAndStatusWidth > freeSpace) {
            with(constraintSet) {
                clear(R.id.timeAndStatusContainer, ConstraintSet.START)
                connect(R.id.timeAndStatusContainer, ConstraintSet.TOP, R.id.message, ConstraintSet.BOTTOM)
                applyTo(this@MessageContentView)
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else if (message.measuredWidth == availableSpace) {
            with(constraintSet) {
                clear(R.id.timeAndStatusContainer, ConstraintSet.START)
                applyTo(this@MessageContentView)
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        lastText = message.text
        lastHeight = measuredHeight
        lastWidth = measuredWidth
    }
}
