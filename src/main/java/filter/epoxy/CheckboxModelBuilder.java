/*
 * Lists the chainable setters callers use on a checkbox model; listener and filterItem take
 * non-null values, withId accepts null, and each returns the builder.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface CheckboxModelBuilder {
    // @formatter:off
    CheckboxModelBuilder listener(@NonNull CheckboxViewHolder.Listener listener);

    CheckboxModelBuilder withId(@Nullable CharSequence id);

    CheckboxModelBuilder filterItem(@NonNull FilterItem.Checkbox filterItem);
    // @formatter:on
}
