package app.settings.generalinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Chainable setters; each returns the builder so calls can be strung together.
 */
public interface AddAddressModelBuilder {
  AddAddressModelBuilder setListener(@NonNull AddAddressModel.AddAddressListener listener);

  AddAddressModelBuilder setId(@Nullable CharSequence id);
}
