/*
 * Chainable builder contract for the image preview model, letting callers set its identifier,
 * image listener and DataResult.Image.
 */
package by.zalrezo.messaging.ui.conversation.adapter.attachment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.messaging.model.DataResult;

public interface AttachmentPreviewImageModelBuilder
{
	AttachmentPreviewImageModelBuilder setIdentifier(@Nullable CharSequence id);

	AttachmentPreviewImageModelBuilder listener(@NonNull ImageAttachmentModel.ImageListener listener);

	AttachmentPreviewImageModelBuilder image(@NonNull DataResult.Image image);
}
