package app.deactivation.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem;

/**
 * Interface to help with the creation of models via a builder pattern.
 */
public interface SubjectTitleModelBuilder {

    /**
     * Sets the subject item shown by the model and returns the builder for chaining.
     */
    SubjectTitleModelBuilder setReason(@NonNull DeactivationItem.SubjectTitle reason);
    /**
     * Sets a text id; a null id is passed on unchanged.
     */
    SubjectTitleModelBuilder withId(@Nullable CharSequence id);
}
