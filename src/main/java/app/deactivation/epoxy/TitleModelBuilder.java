package app.deactivation.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem;

/**
 * Interface to help with the creation of models via a builder pattern.
 */
public interface TitleModelBuilder {

    /**
     * Sets the title item shown by the model and returns the builder for chaining.
     */
    TitleModelBuilder setReason(@NonNull DeactivationItem.Title reason);
    /**
     * Sets a text id; a null id is passed on unchanged.
     */
    TitleModelBuilder withId(@Nullable CharSequence id);
}
