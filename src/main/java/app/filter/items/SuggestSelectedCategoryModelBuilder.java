/*
 * Chainable setters for a selected-category item: its chips item, its listener and an id. Each
 * returns the builder, so calls can follow in one expression.
 */
package app.filter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SuggestSelectedCategoryModelBuilder {


    SuggestSelectedCategoryModelBuilder setItem(@NonNull by.zalrezo.filter.data.SearchForm.SearchFormItem.ChipsItem item);


    SuggestSelectedCategoryModelBuilder setListener(@NonNull SelectedCategoryModel.SelectedCategoryListener listener);


    SuggestSelectedCategoryModelBuilder idChained(@Nullable CharSequence id);

}
