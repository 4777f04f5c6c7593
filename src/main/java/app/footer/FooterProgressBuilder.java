/*
 * Fluent builder that only sets a progress footer model's string id.
 */
package app.footer;

import androidx.annotation.Nullable;

public interface FooterProgressBuilder {
    FooterProgressBuilder setId(@Nullable CharSequence id);
}
