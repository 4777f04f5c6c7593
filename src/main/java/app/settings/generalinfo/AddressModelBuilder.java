/*
 * Chained setters for the address Epoxy model: each call sets the Address item, the id or the
 * listener and returns the builder.
 */
package app.settings.generalinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem;

public interface AddressModelBuilder {
  AddressModelBuilder item(@NonNull GeneralInfoItem.Address item);

  AddressModelBuilder id(@Nullable CharSequence id);

  AddressModelBuilder listener(@NonNull AddressModel.AddressListener listener);
}
