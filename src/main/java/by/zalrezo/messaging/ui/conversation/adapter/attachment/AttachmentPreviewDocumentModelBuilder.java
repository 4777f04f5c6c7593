/*
 * Builder contract for the document preview model: each method sets the identifier, listener or
 * document and returns the builder so calls can chain.
 */
package by.zalrezo.messaging.ui.conversation.adapter.attachment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.messaging.model.DataResult;

public interface AttachmentPreviewDocumentModelBuilder
{
	AttachmentPreviewDocumentModelBuilder setIdentifier(@Nullable CharSequence id);

	AttachmentPreviewDocumentModelBuilder listener(@NonNull DocumentAttachmentModel.DocumentListener listener);

	AttachmentPreviewDocumentModelBuilder document(@NonNull DataResult.Document document);
}
