package app.listing.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.listing.ui.data.ListingItem;

/**
 * This interface is implemented by a generated EpoxyModel for {@link ZeroResultsPlaceholderModel}. This enables
 * type-safe building of the EpoxyModel.
 */
public interface ZeroResultsPlaceholderModelBuilder {

    /**
     * Setters return the builder for chaining; the key may be null.
     */
    ZeroResultsPlaceholderModelBuilder idText( @Nullable CharSequence key);

    ZeroResultsPlaceholderModelBuilder zeroResultsItem( @NonNull ListingItem.ZeroPlaceholderItem listingItem);

    }
