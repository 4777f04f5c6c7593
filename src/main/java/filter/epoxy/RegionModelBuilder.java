/*
 * Declares chainable setters for a region filter model: the FilterItem.Region item, a
 * RegionModel.RegionListener and a text id.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface RegionModelBuilder {
    RegionModelBuilder filterItem(@NonNull FilterItem.Region mItem);

    RegionModelBuilder listener(@NonNull RegionModel.RegionListener mListener);

    RegionModelBuilder idText(@Nullable CharSequence id);
}
