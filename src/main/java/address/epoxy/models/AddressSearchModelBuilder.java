/*
 * Chained setters for the address search model that set the progress flag, a text id, the query
 * and a listener, each returning the builder.
 */
package address.epoxy.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddressSearchModelBuilder {

    AddressSearchModelBuilder showProgress(boolean showProgress);

    AddressSearchModelBuilder id2(@Nullable CharSequence id);

    AddressSearchModelBuilder query(@Nullable String query);

    AddressSearchModelBuilder listener(@NonNull AddressSearchViewHolderModel_.Listener listener);

}
