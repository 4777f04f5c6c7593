/*
 * Chained setter contract for IncomingTextModel covering the text item, the listener and a
 * CharSequence id, each returning the builder.
 */
package conversation.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

/**
 * Builder methods of the incoming text message model.
 */
public interface IncomingTextModelBuilder {
    IncomingTextModelBuilder item(@NonNull ConversationItem.MessageContent.LocatedMessageContent.TextContent item);
    IncomingTextModelBuilder listener(@NonNull IncomingMessageModel.IncomingMessageListener listener);
    /**
     * Named idText so that it does not clash with EpoxyModel's id(CharSequence), which returns
     * EpoxyModel.
     */
    IncomingTextModelBuilder idText(@Nullable CharSequence key);
}
