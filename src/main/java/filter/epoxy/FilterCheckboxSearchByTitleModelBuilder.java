package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Builder for the generated search-by-title checkbox filter model.
 */

public interface FilterCheckboxSearchByTitleModelBuilder {
    /**
     * Sets filter item entity.
     *
     * @param entity contains data to fill model.
     */
    FilterCheckboxSearchByTitleModelBuilder filterItem(@NonNull FilterItem.Switch entity);

    /**
     * Sets the listener.
     *
     * @param listener the listener.
     */
    FilterCheckboxSearchByTitleModelBuilder listener(@NonNull FilterCheckboxSearchByTitleBaseModel.Listener listener);

    /**
     * Sets model unique id.
     *
     * @param id the unique id.
     */
    FilterCheckboxSearchByTitleModelBuilder idWithSequence(@Nullable CharSequence id);
}
