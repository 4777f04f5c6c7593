/*
 * Declares chainable setters that give a select model its select item, its select listener and a
 * text-based id.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface SelectModelBuilder {
    SelectModelBuilder select(@NonNull PelleMexItem.Select select);

    SelectModelBuilder listener(@NonNull SelectModel.SelectListener listener);

    SelectModelBuilder idFromText(@Nullable CharSequence id);
}
