/*
 * Turns picked URIs into document previews and merges them into the form's attachments. Each URI
 * is resolved as a document and given a formatted size. A document over the size limit gets an
 * error, and URIs that fail to resolve are dropped. The merged list is sorted so flagged items
 * come first, cut to the maximum count and stored in the form. A count error is returned when the
 * cut drops items.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview

import android.net.Uri
import app.messaging.model.DataResult
import by.zalrezo.messaging.base.backend.entity.AttachmentTypeResponse
import by.zalrezo.messaging.base.data.attachments.AttachmentResolver
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.messaging.ui.conversation.usecase.AttachmentSizeFormatter
import by.zalrezo.resources.R
import commands.ActionCommand
import commands.ActionCommand.CommandResult
import commands.ActionError

class OnPreviewDocumentsSelectedCommand(
    private val getDocSizeUseCase: AttachmentSizeFormatter,
    private val attachmentInfoRepository: AttachmentResolver,
    private val conversationForm: ConversationForm
) : ActionCommand<ConversationAction.ImageUrisSelected> {

    override suspend fun execute(action: ConversationAction.ImageUrisSelected): CommandResult {
        val newFiles = action.uri.mapNotNull(this::toDocument)

        // New documents are appended after the existing attachments. With nothing loaded, they
        // start a fresh list.
        val list = conversationForm.getLoadedState()?.attachments?.toMutableList() ?: mutableListOf()

        list.addAll(newFiles)

        // sortWith is stable, so each group keeps its existing-then-picked order. Example: 9 clean
        // existing files plus 3 picks, one oversized, make 12. The oversized one moves first,
        // take(10) keeps it with 9 clean ones, and the last 2 clean items are dropped.
        if (list.size > 1) list.sortWith(NullLastComparator())

        // The count check uses the size before the cap, so exactly 10 gives no error and 11 does.
        val error = if (list.size > maxAttachments) R.string.mes_conversation_attachment_count_error else null

        conversationForm.addAttachments(list.take(maxAttachments))

        return if (error != null) CommandResult.CommandResultValue(ActionError.AttachmentCountError(error))
        else CommandResult.EmptyResult
    }

    // Items that carry an error are placed before those without one
    class NullLastComparator : Comparator<DataResult> {
        override fun compare(o1: DataResult, o2: DataResult): Int {
            return compareValues(o1.error == null, o2.error == null)
        }
    }

    private fun toDocument(uri: Uri): DataResult? {
        val attachment = attachmentInfoRepository.resolveAttachment(uri, AttachmentTypeResponse.DOCUMENT) ?: return null

        // Oversized documents are still kept, with the error attached, rather than dropped.
        val error = if (attachment.size > 5_000_000)
            R.string.mes_conversation_attachment_size_error
        else null

        val size = getDocSizeUseCase.formatSize(attachment.size)

        return DataResult.Document(
            attachment,
            attachment.name,
            size,
            error
        )
    }

    companion object {
        private const val maxAttachments = 10
    }
}
