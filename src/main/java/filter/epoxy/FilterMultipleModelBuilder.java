/*
 * Declares the chainable setters FilterMultipleModel offers: the grouped listener, a text id and
 * the MultipleFilters item.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Билдер для FilterMultipleModel.
 */
public interface FilterMultipleModelBuilder {
    FilterMultipleModelBuilder listener(@NonNull GroupedFilterModel.GroupedListener mListener);

    FilterMultipleModelBuilder idText(@Nullable CharSequence id);

    FilterMultipleModelBuilder filterItem(@NonNull FilterItem.MultipleFilters mItem);
}
