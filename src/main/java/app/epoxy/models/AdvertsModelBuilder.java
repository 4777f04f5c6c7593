package app.epoxy.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import profile.items.ProfileListItem;

/**
 * A builder interface to ease constructing models in a chain.
 */
public interface AdvertsModelBuilder {
    /**
     * Sets the model id from text; a null id is accepted.
     */
    AdvertsModelBuilder idText(@Nullable CharSequence id);

    AdvertsModelBuilder listener(@NonNull AdvertsListModel.AdvertsListener listener);

    /**
     * Sets the adverts item that the model shows; it must not be null.
     */
    AdvertsModelBuilder adverts(@NonNull ProfileListItem.Adverts adverts);
}
