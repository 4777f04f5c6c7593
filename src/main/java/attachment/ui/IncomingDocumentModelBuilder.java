/*
 * Declares the chained setters that the incomingDocumentModel extension's initializer block calls
 * on the incoming document row model.
 */
package attachment.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

/**
 * Builder methods of the incoming document model.
 */
public interface IncomingDocumentModelBuilder {
    /**
     * Only the id may be null; each setter returns the builder so calls can be chained.
     */
    IncomingDocumentModelBuilder id(@Nullable CharSequence id);

    IncomingDocumentModelBuilder item(@NonNull ConversationItem.MessageContent.LocatedMessageContent.DocumentContent item);

    IncomingDocumentModelBuilder listener(@NonNull IncomingDocumentModel.IncomingDocumentListener listener);
}
