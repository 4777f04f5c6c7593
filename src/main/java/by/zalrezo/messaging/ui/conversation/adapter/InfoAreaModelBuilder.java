package by.zalrezo.messaging.ui.conversation.adapter;

import androidx.annotation.NonNull;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

/**
 * The interface for building a ConversationInfoAreaModel.
 */
public interface InfoAreaModelBuilder {
    /**
     * @param id the id of the model
     */
    InfoAreaModelBuilder setId(long id);

    /**
     * Item must be non-null; it feeds the model's equality and so its diffing.
     */
    InfoAreaModelBuilder item(@NonNull ConversationItem.InfoAreaItem item);

    /**
     * Only the presence of the listener counts for equality, not its identity.
     */
    InfoAreaModelBuilder listener(@NonNull ConversationInfoAreaModel.ConversationInfoAreaListener listener);
}
