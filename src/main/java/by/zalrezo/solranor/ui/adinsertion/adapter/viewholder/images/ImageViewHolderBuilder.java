/*
 * Declares the chainable setters for the image item model, each returning the builder. They cover
 * keying, layout, the image to show, an ImageViewHolder.Listener, bind, unbind and visibility
 * callbacks, and span size. ImageViewHolder_ implements the interface with itself as the return
 * type.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.images;

import by.zalrezo.solranor.ui.adinsertion.data.entity.AdvertInsertImage;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@SuppressWarnings("unchecked")
public interface ImageViewHolderBuilder {

    ImageViewHolderBuilder id(long id);

    ImageViewHolderBuilder id(long id1, long id2);

    ImageViewHolderBuilder id(CharSequence key);

    ImageViewHolderBuilder id(CharSequence key, long id2);

    ImageViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    ImageViewHolderBuilder id(Number... ids);

    ImageViewHolderBuilder layout(int layoutRes);

    /**
     * Takes only the Default variant of AdvertInsertImage. ImageViewHolder_ compares and hashes
     * this value, so a different image is seen as a change to the model.
     */
    ImageViewHolderBuilder image(AdvertInsertImage.Default image);

    /**
     * ImageViewHolder_ compares this with equals, so a new listener instance on each build makes
     * the model look changed unless the listener type defines its own equality.
     */
    ImageViewHolderBuilder listener(ImageViewHolder.Listener listener);

    /**
     * Callbacks registered here receive the ImageViewHolder.ViewHolder rather than a raw View.
     */
    ImageViewHolderBuilder onBind(
            OnModelBoundListener<ImageViewHolder_, ImageViewHolder.ViewHolder> onModelBoundListener
    );

    ImageViewHolderBuilder onUnbind(
            OnModelUnboundListener<ImageViewHolder_, ImageViewHolder.ViewHolder> onModelUnboundListener
    );

    ImageViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ImageViewHolder_, ImageViewHolder.ViewHolder> onModelVisibilityStateChangedListener
    );

    ImageViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ImageViewHolder_, ImageViewHolder.ViewHolder> onModelVisibilityChangedListener
    );

    ImageViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
