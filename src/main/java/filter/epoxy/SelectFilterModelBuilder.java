/*
 * Chained setup for a select filter model: an id key, a non-null select item, a dropdown listener
 * and an icon resource id, each call returning the builder for chaining.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface SelectFilterModelBuilder {

  public SelectFilterModelBuilder setId(@Nullable CharSequence id);

  public SelectFilterModelBuilder filterItem(@NonNull FilterItem.Select filterItem);

  public SelectFilterModelBuilder listener(@NonNull DropdownFilterModel.DropdownFilterListener listener);

  public SelectFilterModelBuilder iconResId(int iconResId);

}
