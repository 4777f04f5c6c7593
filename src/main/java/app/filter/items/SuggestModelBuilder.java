/*
 * Chainable builder for the suggestion model: each setter returns the builder and sets its Epoxy
 * id, its listener or its category item.
 */
package app.filter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.data.SearchForm;

public interface SuggestModelBuilder {

  SuggestModelBuilder setSuggestId(@Nullable CharSequence id);

  SuggestModelBuilder setListener(@NonNull SuggestInCategoryModel.SuggestListener listener);

  SuggestModelBuilder setItem(@NonNull SearchForm.SearchFormItem.OtherCategory item);
}
