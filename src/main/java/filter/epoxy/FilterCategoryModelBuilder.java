/*
 * Fluent setter contract for category rows, implemented by FilterCategoryModel; each call returns
 * the builder so idText, listener and filterItem can be chained, and the latter two take non-null
 * values.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface FilterCategoryModelBuilder {
  FilterCategoryModelBuilder idText(@Nullable CharSequence key);

  FilterCategoryModelBuilder listener(
      @NonNull CategoryModel.CategoryListener listener);

  FilterCategoryModelBuilder filterItem(
      @NonNull FilterItem.Category filterItem);
}
