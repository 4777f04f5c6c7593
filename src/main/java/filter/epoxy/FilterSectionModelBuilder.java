/*
 * Fluent setter contract for a price section: an id from text, a non-null
 * PriceFilterModel.PriceListener and a non-null FilterItem.Price, each returning the builder so
 * calls chain.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface FilterSectionModelBuilder {
  FilterSectionModelBuilder idText(@Nullable CharSequence key);

  FilterSectionModelBuilder listener(
      @NonNull PriceFilterModel.PriceListener listener);

  FilterSectionModelBuilder filterItem(
      @NonNull FilterItem.Price filterItem);
}
