/*
 * Chained setters for an address list model: each sets a checked value, a listener or a numeric id
 * and returns the builder for further calls.
 */
package address.epoxy.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.ui.data.CheckedValue;

public interface AddressModelBuilder {
    AddressModelBuilder value(@NonNull CheckedValue<?> value);
    @SuppressWarnings("unused")
    AddressModelBuilder listener(@NonNull AddressViewHolderModel_.Listener listener);
    @SuppressWarnings("unused")
    AddressModelBuilder ids(@Nullable Number... ints);

}
