package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

/**
 * Builder calls used to configure an images row.
 */
public interface ImagesModelBuilder {
    ImagesModelBuilder setImages(@NonNull PelleMexItem.Images2 images);

    ImagesModelBuilder idFromText(@Nullable CharSequence id);

    ImagesModelBuilder setListener(@NonNull ImagesModel.ImagesListener listener);
}
