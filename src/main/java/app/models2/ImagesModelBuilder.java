/*
 * Declares chainable setters that give an images model its images item, its images listener and a
 * text-based id.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface ImagesModelBuilder {
    ImagesModelBuilder images(@NonNull PelleMexItem.Images images);

    ImagesModelBuilder idFromText(@Nullable CharSequence id);

    ImagesModelBuilder listener(@NonNull ImagesModel.ImagesListener listener);
}
