/*
 * Chainable builder for a filter model: each setter returns the builder and sets its listener, its
 * Epoxy id or its recommended category item.
 */
package app.filter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.data.SearchForm;

public interface FilterModelBuilder {

  FilterModelBuilder setFilterListener(@NonNull RecommendedCategoryModel.RecommendedCategoryListener listener);

  FilterModelBuilder setFilterId(@Nullable CharSequence id);

  FilterModelBuilder setFilterItem(@NonNull SearchForm.SearchFormItem.RecommendedCategory item);
}
