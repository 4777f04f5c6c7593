/*
 * Chainable setters for the own-images Epoxy model. Each call returns the builder so the item,
 * string id and listener can be set together; MyImagesModel implements it.
 */
package app.messaging.ui2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

/**
 * Builder for the model showing the user's own images.
 */
public interface MyImagesModelBuilder {
	MyImagesModelBuilder item(@NonNull ConversationItem.MessageContent.PositionedMessageContent.PositionedImagesContent item);

	MyImagesModelBuilder setCharSequenceId(@Nullable CharSequence id);

	MyImagesModelBuilder listener(@NonNull OutgoingImagesModel.OutgoingImageListener listener);
}
