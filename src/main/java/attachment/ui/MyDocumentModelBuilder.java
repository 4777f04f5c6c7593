/*
 * Declares the chained setters that the myDocumentModel extension's initializer block calls on the
 * own document row model.
 */
package attachment.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

/**
 * Builder methods of the own document model.
 */
public interface MyDocumentModelBuilder {
    /**
     * Only the id may be null; each method returns the builder for chaining.
     */
    MyDocumentModelBuilder id(@Nullable CharSequence id);

    MyDocumentModelBuilder item(@NonNull ConversationItem.MessageContent.PositionedMessageContent.PositionedDocumentContent item);

    MyDocumentModelBuilder listener(@NonNull MyDocumentModel.MyDocumentListener listener);
}
