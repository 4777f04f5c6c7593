/*
 * Chained setters for the add-address Epoxy model: each call sets the listener or the id and
 * returns the builder.
 */
package app.settings.generalinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddAddressModelBuilder {
  AddAddressModelBuilder listener(@NonNull AddAddressModel.AddAddressListener listener);

  AddAddressModelBuilder id(@Nullable CharSequence id);
}
