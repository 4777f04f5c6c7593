/*
 * Declares the chainable setters for a rejected-message row: listener, item and a text id.
 * SendMessageRejectedErrorModel implements them, and each call returns the builder.
 */
package app.messaging.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

public interface SendMessageRejectedErrorModelBuilder {

    SendMessageRejectedErrorModelBuilder listener(@NonNull BaseMessageRejectedModel.RejectedListener listener);

    SendMessageRejectedErrorModelBuilder idText(@Nullable CharSequence idText);

    SendMessageRejectedErrorModelBuilder item(@NonNull ConversationItem.MessageContent.ErrorContent.RejectedMessageError item);
}
