package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

/**
 * Chained setters for a chips model taking a callback and a category.
 */
public interface ChipsModelBuilder {
    ChipsModelBuilder idFromSequence(@Nullable CharSequence key);

    ChipsModelBuilder setCallback(@NonNull CategoryModel.CategoryListener callback);

    ChipsModelBuilder setSearchChips(@NonNull PelleMexItem.Category category);
}
