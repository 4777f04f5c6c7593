package app.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

/**
 * Builder interface for DateViewHolderModel.
 *
 */
public interface ItemModelBuilder {

    /**
     * @param id The value for id in the IDs hierarchy
     @return this builder for chaining.
    @see com.airbnb.epoxy.EpoxyModel#id(CharSequence)
     */
    ItemModelBuilder setId(@Nullable CharSequence id);

    /**
     * @param item date separator item
     @return this builder for chaining.
    */
    ItemModelBuilder item(@NonNull ConversationItem.DateItem item);

}
