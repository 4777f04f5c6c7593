package app.epoxy.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.epoxy.models2.AvatarModel.AvatarClickListener;

import form.AvatarItem;

/**
 * Chainable setters for the avatar model; each returns the builder for further calls.
 */
public interface AvatarViewModelBuilder {
    AvatarViewModelBuilder item(@NonNull AvatarItem avatarItem);

    AvatarViewModelBuilder listener(@NonNull AvatarClickListener avatarClickListener);

    /**
     * A null id is passed through to the model's id handling.
     */
    AvatarViewModelBuilder setIdentifier(@Nullable CharSequence key);
}
