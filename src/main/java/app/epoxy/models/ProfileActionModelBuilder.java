package app.epoxy.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A builder interface to ease constructing models in a chain.
 */
public interface ProfileActionModelBuilder {
    /**
     * Sets the listener for profile actions; it must not be null.
     */
    ProfileActionModelBuilder listener(@NonNull ProfileActionModel.ProfileActionListener listener);

    ProfileActionModelBuilder idText(@Nullable CharSequence id);

    /**
     * Sets the id of the profile this action refers to; it must not be null.
     */
    ProfileActionModelBuilder profileId(@NonNull String profileId);
}
