/*
 * Declares chainable setters that give an item model its input item, its input listener and a
 * text-based id.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface ItemModelBuilder {
    ItemModelBuilder setCallback(@NonNull PelleMexItem.Input item);

    ItemModelBuilder idFromText(@Nullable CharSequence id);

    ItemModelBuilder setStyle(@NonNull InputModel.InputListener2 callback);
}
