package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

/**
 * Chained setters used to configure an apply button model.
 */
public interface ApplyButtonBuilder {
    ApplyButtonBuilder idFromSequence(@Nullable CharSequence key);

    ApplyButtonBuilder applyButton(@NonNull PelleMexItem.ApplyButton applyButton);

    ApplyButtonBuilder listener(@NonNull ApplyButtonModel.ApplyButtonListener applyButtonListener);
}
