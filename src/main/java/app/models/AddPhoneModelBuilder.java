/*
 * Chainable setter contract for the add-phone model: a listener and a single-key id, each
 * returning the builder.
 */
package app.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddPhoneModelBuilder {
    AddPhoneModelBuilder listener(@NonNull AddPhoneModel_.AddPhoneListener listener);

    AddPhoneModelBuilder id(@Nullable CharSequence key);
}
