/*
 * Declares chainable setters for an image item model. Each setter returns the builder so that
 * calls can be chained, and ImageViewHolderModel_ implements this interface.
 */
package by.zalrezo.adverts.widget.advert.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public interface ImageViewHolderModelBuilder {
    ImageViewHolderModelBuilder setListener(@NonNull ImageViewHolder.Listener listener);

    ImageViewHolderModelBuilder setImageBackgroundColor(@Nullable Integer imageBackgroundColor);

    /**
     * Sets the model's ID from one or more numbers; the annotation permits null.
     */
    ImageViewHolderModelBuilder setIds(@Nullable Number... ids);

    ImageViewHolderModelBuilder setImageUrl(@Nullable String imageUrl);

    ImageViewHolderModelBuilder setBitmapTransformation(@NonNull BitmapTransformation bitmapTransformation);
}
