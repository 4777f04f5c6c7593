/*
 * Chainable setters for a system-message row: listener, item and a text id. SystemMessageModel
 * implements them, and each returns the builder for the next call.
 */
package app.messaging.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

public interface SystemMessageModelBuilder {

    SystemMessageModelBuilder listener(@NonNull BaseSystemMessageModel.SystemMessageListener listener);

    SystemMessageModelBuilder item(@NonNull ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent item);

    SystemMessageModelBuilder idText(@Nullable CharSequence idText);
}
