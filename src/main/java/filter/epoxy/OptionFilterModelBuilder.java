/*
 * Chained setup taking a selected-filters item, a chips listener and an id key, each call
 * returning the builder so calls can be chained.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface OptionFilterModelBuilder {

  public OptionFilterModelBuilder filterItem(@NonNull FilterItem.SelectedFilters filterItem);

  public OptionFilterModelBuilder listener(@NonNull SelectedFiltersChipsModel.SelectedFiltersChipsListener listener);

  public OptionFilterModelBuilder setId(@Nullable CharSequence id);

}
