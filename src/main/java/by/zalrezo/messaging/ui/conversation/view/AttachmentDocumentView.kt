/*
 * A compound view for a document attachment in a conversation. It inflates its own layout into
 * itself, then colors the name, description, status icon, icon background and date from styled
 * attributes, with white as the default for each. Callers fill it through bindData, which combines
 * document fields with the message's time and delivery status. setStatusAndDateVisible hides or
 * shows the status-and-date block. The child view properties are resolved by id from the inflated
 * layout, so inflation has to happen before anything reads them.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.bindView
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.messaging.R
import app.messaging.model.MessageData

class AttachmentDocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val name: TextView by bindView(R.id.name)
    private val description: TextView by bindView(R.id.description)
    private val attachmentStatusView: AttachmentStatusView by bindView(R.id.attachmentStatus)
    private val messageStatusView: MessageStatusImageView by bindView(R.id.status)
    private val imageBackground: ImageView by bindView(R.id.documentImageBackground)
    private val date: TextView by bindView(R.id.date)
    private val statusAndDateView: View by bindView(R.id.messageStatusAndDateContainer)

    /**
     * Inflation comes first because applyAttributes reads the child views.
     */
    init {
        inflateLayout()
        applyAttributes(attrs, defStyleAttr)
    }

    private fun inflateLayout() {
        // With attachToRoot set to true, the inflated layout becomes a child of this view.
        LayoutInflater.from(context).inflate(R.layout.mes_conversation_view_attachment_document, this, true)
    }

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With no XML attributes, as when the view is built in code, the children keep the colors
        // from the layout.
        if (attrs == null) return

        // Attributes are resolved against the theme, using defStyleAttr as the default style and
        // no default style resource.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MesAttachmentDocumentView,
            defStyleAttr,
            0
        )

        name.setTextColor(
            typedArray.getColor(
                R.styleable.MesAttachmentDocumentView_nameTextColor,
                Color.WHITE
            )
        )

        description.setTextColor(
            typedArray.getColor(
                R.styleable.MesAttachmentDocumentView_descriptionTextColor,
                Color.WHITE
            )
        )

        attachmentStatusView.setTintColor(
            typedArray.getColor(
                R.styleable.MesAttachmentDocumentView_statusTint,
                Color.WHITE
            )
        )

        // The statusBackground attribute tints the image behind the status icon, not the status
        // view itself.
        imageBackground.setDrawableTint(
            typedArray.getColor(
                R.styleable.MesAttachmentDocumentView_statusBackground,
                Color.WHITE
            )
        )

        date.setTextColor(
            typedArray.getColor(
                R.styleable.MesAttachmentDocumentView_dateTextColor,
                Color.WHITE
            )
        )

        // The TypedArray is recycled only after every color has been read from it.
        typedArray.recycle()
    }

    /**
     * The date shows the message's time rather than a document value, and the message's local id
     * and status drive the delivery icon.
     */
    fun bindData(name: String, description: String, status: AttachmentStatusView.Status, message: MessageData) {
        this.name.text = name
        this.description.text = description
        date.text = message.time
        attachmentStatusView.setUpStatus(status)
        messageStatusView.updateStatus(message.localId, message.status)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden block takes no space in the layout.
     */
    fun setStatusAndDateVisible(value: Boolean) {
        statusAndDateView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
