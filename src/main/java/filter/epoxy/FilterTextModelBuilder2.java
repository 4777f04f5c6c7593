package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * This is the builder for a model that holds a RegionItem and a RegionListener.
 */
public interface FilterTextModelBuilder2 {
    /**
     * The item must not be null, and each setter returns the builder so that calls chain.
     */
    FilterTextModelBuilder2 filterItem(@NonNull FilterItem.Region mItem);

    FilterTextModelBuilder2 listener(@NonNull RegionModel.RegionListener mListener);

    FilterTextModelBuilder2 idText(@Nullable CharSequence id);
}
