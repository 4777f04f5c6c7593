/*
 * Shows one document attachment in the preview row. Epoxy sets document and listener, and bind
 * passes them to DocumentHolder. The holder fills the title, description, icon and background, and
 * wires the remove button to the listener.
 */
package by.zalrezo.messaging.ui.conversation.adapter.attachment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import app.messaging.model.DataResult
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.messaging.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class DocumentAttachmentModel : EpoxyModelWithHolder<DocumentAttachmentModel.DocumentHolder>() {

    @EpoxyAttribute
    lateinit var document: DataResult.Document

    /**
     * DoNotHash keeps the listener out of the model's hash, so a new listener instance alone does
     * not make Epoxy rebind; a changed document does.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: DocumentListener

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.mes_conversation_item_attachment_preview_document

    override fun bind(holder: DocumentHolder) {
        super.bind(holder)
        holder.bindDocument(document, listener)
    }

    class DocumentHolder : EditTextEpoxyHolder() {

        val content: View by bindViewById(R.id.content)
        val remove: ImageView by bindViewById(R.id.removeDocument)

        val documentIcon: ImageView by bindViewById(R.id.documentIcon)
        private val title: TextView by bindViewById(R.id.title)
        private val description: TextView by bindViewById(R.id.description)

        fun bindDocument(document: DataResult.Document, listener: DocumentListener) {
            // The handler is set on every bind so it captures the document shown now, not the one
            // bound before the view was recycled.
            remove.setOnClickListener { listener.onRemove(document) }

            title.text = document.name
            description.text = document.description

            // Both branches set both icon and background, so a recycled view that last showed an
            // error goes back to the normal look.
            if (document.hasError) {
                documentIcon.setImageResource(R.drawable.mes_ic_attachment_document_errored)
                content.setBackgroundResource(R.drawable.mes_bg_attachment_document_errored)
            } else {
                documentIcon.setImageResource(R.drawable.mes_ic_attachment_document)
                content.setBackgroundResource(R.drawable.mes_bg_attachment_document)
            }
        }
    }

    interface DocumentListener {

        fun onRemove(document: DataResult.Document)
    }
}
