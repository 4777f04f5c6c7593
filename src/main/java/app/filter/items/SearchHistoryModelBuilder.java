package app.filter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builder view of SearchHistoryModel_, exposing the clear listener, title item and id setters.
 */
public interface SearchHistoryModelBuilder {


    SearchHistoryModelBuilder setListener(@NonNull SearchHistoryModel.SearchHistoryClearListener listener);


    SearchHistoryModelBuilder setItem(@NonNull by.zalrezo.filter.data.SearchForm.SearchFormItem.SearchHistoryTitle item);


    SearchHistoryModelBuilder idChained(@Nullable CharSequence id);

}
