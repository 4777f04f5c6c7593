/*
 * Declares the chainable setters used to build FilterMultiselectModel: the listener, a text id and
 * the multiselect item.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Билдер для FilterMultiselectModel.
 */
public interface FilterMultiselectModelBuilder {
    FilterMultiselectModelBuilder listener(@NonNull MultiselectModel.MultiselectListener mListener);

    FilterMultiselectModelBuilder idText(@Nullable CharSequence id);

    FilterMultiselectModelBuilder filterItem(@NonNull FilterItem.Multiselect mItem);
}
