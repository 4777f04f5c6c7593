package app.settings.generalinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem;

/**
 * Chainable setters for the address row: item, id and listener.
 */
public interface AddressModelBuilder {
  AddressModelBuilder setItem(@NonNull GeneralInfoItem.ShopAddressItem item);

  AddressModelBuilder setId(@Nullable CharSequence id);

  AddressModelBuilder setListener(@NonNull AddressModel.AddressListener listener);
}
