package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Builder for the address filter row; each setter returns the builder so calls chain.
 */
public interface AddressFilterModelBuilder {

  public AddressFilterModelBuilder setId(@Nullable CharSequence id);

  public AddressFilterModelBuilder setFilterItem(@NonNull FilterItem.AddressItem filterItem);

  public AddressFilterModelBuilder listener(@NonNull AddressFilterModel.AddressFilterListener listener);

}
