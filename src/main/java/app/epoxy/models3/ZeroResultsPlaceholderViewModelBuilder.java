/*
 * Chaining interface for these placeholder models, exposing a key-based id and a setter that needs
 * a non-null AdvertListItem.ZeroResultsItem.
 */
package app.epoxy.models3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adverts.listitem.AdvertListItem;

public interface ZeroResultsPlaceholderViewModelBuilder {
    ZeroResultsPlaceholderViewModelBuilder idByKey(@Nullable CharSequence key);

    ZeroResultsPlaceholderViewModelBuilder setListener(@NonNull AdvertListItem.ZeroResultsItem listener);
}
