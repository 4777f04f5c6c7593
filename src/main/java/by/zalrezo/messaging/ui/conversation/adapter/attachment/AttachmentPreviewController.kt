/*
 * Turns the attachments list into Epoxy preview models. Assigning the list requests a rebuild, and
 * buildModels adds one document or image model per entry, in list order. Every model gets the same
 * PreviewListener.
 */
package by.zalrezo.messaging.ui.conversation.adapter.attachment

import app.messaging.model.DataResult
import com.airbnb.epoxy.EpoxyController

class AttachmentPreviewController(
    private val listener: PreviewListener
) : EpoxyController() {

    var attachments: List<DataResult> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        attachments.forEach { attachment ->
            when (attachment) {
                is DataResult.Document -> {
                    val model = AttachmentPreviewDocumentModel()
                    // The uri string is the model id, so Epoxy can match an attachment across
                    // rebuilds and diff only what changed.
                    model.id(attachment.data.uri.toString())
                    model.document(attachment)
                    model.listener(listener)
                    add(model)
                }
                is DataResult.Image -> {
                    val model = AttachmentPreviewImageModel()
                    model.id(attachment.data.uri.toString())
                    model.image(attachment)
                    model.listener(listener)
                    add(model)
                }
            }
        }
    }

    /**
     * Joins both listener interfaces so one object can serve document and image models alike.
     */
    interface PreviewListener : ImageAttachmentModel.ImageListener, DocumentAttachmentModel.DocumentListener
}
