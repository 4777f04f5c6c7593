package app.listing.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.listing.ui.data.ListingItem;

/**
 * This interface is implemented by a generated EpoxyModel for {@link FilterChipsModel}. This enables
 * type-safe building of the EpoxyModel.
 */
public interface FilterChipsHomePageModelBuilder {

    /**
     * Setters return the builder for chaining. The id key may be null.
     */
    FilterChipsHomePageModelBuilder id( @Nullable CharSequence key);

    FilterChipsHomePageModelBuilder listener( @NonNull FilterChipsModel.FilterChipsListener listener);

    /**
     * The chips item is compared by value in the model's equals, so an equal item means no change.
     */
    FilterChipsHomePageModelBuilder filterChips( @NonNull ListingItem.FilterChipsItem filterChips);

    }
