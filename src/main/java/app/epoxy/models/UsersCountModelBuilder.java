package app.epoxy.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import profile.items.ProfileListItem;

/**
 * A builder interface to ease constructing models in a chain.
 */
public interface UsersCountModelBuilder {
    /**
     * Sets the followings-count item to display; it must not be null.
     */
    UsersCountModelBuilder item(@NonNull ProfileListItem.FollowingsCount item);

    /**
     * Sets the model id from text; a null id is accepted.
     */
    UsersCountModelBuilder idText(@Nullable CharSequence id);
}
