/*
 * Declares the chainable setters for FilterRegionPlaceholderModel: the placeholder listener, a
 * text id and the RegionPlaceholder item, each returning the builder.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Билдер для FilterRegionPlaceholderModel.
 */
public interface FilterRegionPlaceholderModelBuilder {
    FilterRegionPlaceholderModelBuilder listener(@NonNull RegionPlaceholderModel.PlaceholderListener mListener);

    FilterRegionPlaceholderModelBuilder idText(@Nullable CharSequence id);

    FilterRegionPlaceholderModelBuilder filterItem(@NonNull FilterItem.RegionPlaceholder mItem);
}
