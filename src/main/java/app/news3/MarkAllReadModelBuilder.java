/*
 * Chainable setters for the mark-all-read model; each returns the builder so id and listener can
 * be set in one expression.
 */
package app.news3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.news3.MarkAllReadModelBase.MarkAllReadHolder;

public interface MarkAllReadModelBuilder {

  MarkAllReadModelBuilder withId(@Nullable CharSequence id);

  MarkAllReadModelBuilder listener(@NonNull MarkAllReadHolder.MarkAllReadListener listener);
}
