/*
 * Chained setup for the more-filters button model, taking only an id key and a non-null click
 * listener.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MoreFiltersButtonModelBuilder {

  public MoreFiltersButtonModelBuilder setId(@Nullable CharSequence id);

  public MoreFiltersButtonModelBuilder listener(@NonNull MoreFiltersModel.MoreFiltersListener listener);

}
