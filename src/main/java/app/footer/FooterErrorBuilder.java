/*
 * Fluent builder for an error footer model's string id and required listener.
 */
package app.footer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FooterErrorBuilder {
    FooterErrorBuilder setId(@Nullable CharSequence id);

    FooterErrorBuilder listener(@NonNull ErrorFooterModel.Listener listener);
}
