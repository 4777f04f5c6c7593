package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Chained setters for the selected-filters chips row; each returns the builder.
 */
public interface FilterAllChipsModelBuilder {
    FilterAllChipsModelBuilder setId(@Nullable CharSequence id);

    FilterAllChipsModelBuilder listener(
            @NonNull SelectedFiltersChipsModel.SelectedFiltersChipsListener listener);

    FilterAllChipsModelBuilder filterItem(@NonNull FilterItem.SelectedFilters filterItem);
}
