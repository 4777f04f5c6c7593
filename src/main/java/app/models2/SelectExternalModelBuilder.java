/*
 * Declares chainable setters for an external select model's listener, its select item and a
 * text-based id.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface SelectExternalModelBuilder {
    SelectExternalModelBuilder listener(@NonNull ExternalSelectModel.ExternalSelectListener listener);

    SelectExternalModelBuilder idFromText(@Nullable CharSequence id);

    SelectExternalModelBuilder select(@NonNull PelleMexItem.SelectExternal select);
}
