package app.epoxy.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.epoxy.models2.DateModel.DateClickListener;

import form.DateItem;

/**
 * Chainable setters for the date model; each returns the builder for further calls.
 */
public interface DateViewModelBuilder {

    DateViewModelBuilder listener(@NonNull DateClickListener listener);

    /**
     * A null id is passed through to the model's id handling.
     */
    DateViewModelBuilder setIdentifier(@Nullable CharSequence key);

    DateViewModelBuilder item(@NonNull DateItem dateItem);
}
