package solranor.category.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.solranor.ui.category.data.CategoryEntity;
import by.zalrezo.solranor.ui.category.data.ParentEntity;

/**
 * Builder for the category item model; every setter returns the builder for chaining.
 */
public interface CategoryViewHolderBuilder
{
    /**
     * Sets the parent category.
     *
     * @param parent The parent category, or null.
     */
    CategoryViewHolderBuilder setParent2(@Nullable ParentEntity parent);

    /**
     * Sets the category.
     *
     * @param category The category, or null.
     */
    CategoryViewHolderBuilder setCategory2(@Nullable CategoryEntity category);

    /**
     * Sets listener to pick a category
     */
    CategoryViewHolderBuilder listener(@NonNull CategoryEpoxyModel.Listener listener);

    /**
     * Determines whether the right arrow should be shown at the far end of the item
     */
    CategoryViewHolderBuilder showRightArrow(boolean showRightArrow);

    /**
     * Sets the model id.
     */
    CategoryViewHolderBuilder withId(long id);
}
