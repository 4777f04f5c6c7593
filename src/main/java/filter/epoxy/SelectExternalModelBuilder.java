/*
 * Declares the chainable setters for an external-select model; listener and filterItem need
 * non-null values, withId allows null, and iconResId takes a plain int.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface SelectExternalModelBuilder {
    // @formatter:off
    SelectExternalModelBuilder listener(@NonNull ExternalSelectFilterModel.ExternalSelectListener listener);

    SelectExternalModelBuilder filterItem(@NonNull FilterItem.SelectExternal filterItem);

    SelectExternalModelBuilder withId(@Nullable CharSequence id);

    SelectExternalModelBuilder iconResId(int iconResId);
    // @formatter:on
}
