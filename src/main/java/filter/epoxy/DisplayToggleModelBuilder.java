/*
 * Declares the chainable setters for a display-toggle model: parentCategoryId, listener and
 * displayView require non-null values, withId accepts null, and every setter returns the builder.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.data.DisplayView;

public interface DisplayToggleModelBuilder {
    // @formatter:off

    DisplayToggleModelBuilder parentCategoryId(@NonNull String parentCategoryId);

    DisplayToggleModelBuilder withId(@Nullable CharSequence id);

    DisplayToggleModelBuilder listener(@NonNull DisplayToggleViewHolder.Listener listener);

    DisplayToggleModelBuilder displayView(@NonNull DisplayView displayView);

    // @formatter:on
}
