package app.listing.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.listing.ui.data.ListingItem;

/**
 * This interface is implemented by a generated EpoxyModel for {@link CategoriesNavigatorModel}. This enables
 * type-safe building of the EpoxyModel.
 */
public interface CategoriesNavigatorModelBuilder {

    /**
     * Each setter returns the builder, so the calls chain when the model is added to a controller.
     */
    CategoriesNavigatorModelBuilder id( @Nullable CharSequence key);

    CategoriesNavigatorModelBuilder categoriesNavigatorItem( @NonNull ListingItem.CategoriesNavigatorItem categoriesNavigatorItem);

    CategoriesNavigatorModelBuilder listener( @NonNull CategoriesNavigatorModel.CategoriesNavigatorListener listener);

}
