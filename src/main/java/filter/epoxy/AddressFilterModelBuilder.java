/*
 * Chained setup for an address filter row model: each method sets one property and returns the
 * builder so the calls can be chained.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

public interface AddressFilterModelBuilder {

  public AddressFilterModelBuilder setId(@Nullable CharSequence id);

  public AddressFilterModelBuilder filterItem(@NonNull FilterItem.Address filterItem);

  public AddressFilterModelBuilder listener(@NonNull AddressFilterModel.AddressFilterListener listener);

}
