package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Builder for the generated text filter model.
 */

public interface FilterTextModelBuilder {
    /**
     * Sets filter item entity.
     *
     * @param entity contains data to fill model.
     */
    FilterTextModelBuilder filterItem(@NonNull FilterItem.Search entity);

    /**
     * Sets the listener.
     *
     * @param listener the listener.
     */
    FilterTextModelBuilder listener(@NonNull SearchFilterModel.SearchListener listener);

    /**
     * Sets model unique id.
     *
     * @param id the unique id.
     */
    FilterTextModelBuilder idWithSequence(@Nullable CharSequence id);
}
