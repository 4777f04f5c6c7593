/*
 * Declares chainable setters for a dropdown model built on a FilterItem.RangeInput; listener and
 * filterItem need non-null values and withId allows null.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface DropdownModelBuilder {
    // @formatter:off
    DropdownModelBuilder listener(@NonNull DropdownViewHolder.Listener listener);

    DropdownModelBuilder withId(@Nullable CharSequence id);

    DropdownModelBuilder filterItem(@NonNull FilterItem.RangeInput filterItem);
    // @formatter:on
}
