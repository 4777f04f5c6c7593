/*
 * Chainable setters for the incoming-images Epoxy model. Each returns the builder, so the
 * listener, string id and images item can be set in one expression; IncomingImagesModel_
 * implements it.
 */
package app.messaging.ui2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

/**
 * Builder for the incoming images model.
 */
public interface IncomingImagesModelBuilder {
	IncomingImagesModelBuilder listener(@NonNull IncomingImagesModel.IncomingImageListener listener);

	IncomingImagesModelBuilder setCharSequenceId(@Nullable CharSequence id);

	IncomingImagesModelBuilder item(@NonNull ConversationItem.MessageContent.LocatedMessageContent.ImagesContent item);
}
