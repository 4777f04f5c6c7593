/*
 * Chained setup for a range filter model: an id key, a non-null range item and a listener, each
 * call returning the builder for further calls.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface RangeModelBuilder {

  public RangeModelBuilder setId(@Nullable CharSequence id);

  public RangeModelBuilder filterItem(@NonNull FilterItem.Range filterItem);

  public RangeModelBuilder listener(@NonNull RangeFilterModel.RangeFilterListener listener);

}
