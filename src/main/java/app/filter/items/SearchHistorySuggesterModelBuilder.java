/*
 * Chainable setters for a history suggestion item: the suggestion, its listener and an id. Each
 * returns the builder, so calls can be strung together.
 */
package app.filter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SearchHistorySuggesterModelBuilder {


    SearchHistorySuggesterModelBuilder setSuggest(@NonNull by.zalrezo.filter.data.SearchForm.SearchFormItem.History suggest);


    SearchHistorySuggesterModelBuilder setListener(@NonNull SearchHistorySuggestModel.SearchHistoryListener listener);


    SearchHistorySuggesterModelBuilder idChained(@Nullable CharSequence id);

}
