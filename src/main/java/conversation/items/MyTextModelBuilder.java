/*
 * Chained setter contract for MyTextModel covering the positioned text item, the own-message
 * listener and a CharSequence id.
 */
package conversation.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

/**
 * Builder methods of the own text message model.
 */
public interface MyTextModelBuilder {
    MyTextModelBuilder item(@NonNull ConversationItem.MessageContent.PositionedMessageContent.PositionedTextContent item);
    MyTextModelBuilder listener(@NonNull OwnTextMessageModel.OwnTextMessageListener listener);
    /**
     * idText sets the same id that id(CharSequence) would, but returns the builder type.
     */
    MyTextModelBuilder idText(@Nullable CharSequence key);
}
