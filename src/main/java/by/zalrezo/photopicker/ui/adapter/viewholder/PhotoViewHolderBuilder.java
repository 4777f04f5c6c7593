package by.zalrezo.photopicker.ui.adapter.viewholder;

import photo.Photo;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link by.zalrezo.photopicker.ui.adapter.viewholder.PhotoViewHolder}.
 */
public interface PhotoViewHolderBuilder {
    /**
     * Set the value for id
     *
     * @param id Model ID to use for stable IDs in RecyclerView.
     */
    PhotoViewHolderBuilder id(long id);

    /**
     * Set the value for id
     *
     * @param key1 Model ID to use for stable IDs in RecyclerView.
     *
     * @param key2 Model ID to use for stable IDs in RecyclerView.
     */
    PhotoViewHolderBuilder id(long key1, long key2);

    /**
     * Set the value for id
     *
     * @param id Model ID to use for stable IDs in RecyclerView.
     */
    PhotoViewHolderBuilder id(CharSequence id);

    /**
     * Set the value for id
     *
     * @param key Model ID to use for stable IDs in RecyclerView.
     *
     * @param id2 Model ID to use for stable IDs in RecyclerView.
     */
    PhotoViewHolderBuilder id(CharSequence key, long id2);

    /**
     * Set the value for id
     *
     * @param key Model ID to use for stable IDs in RecyclerView.
     *
     * @param otherKeys Model ID to use for stable IDs in RecyclerView.
     */
    PhotoViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set the value for id
     *
     * @param id Model ID to use for stable IDs in RecyclerView.
     */
    PhotoViewHolderBuilder id(Number... id);

    /**
     * Set the value for layout
     *
     * @param layoutRes R.layout id for this model
     */
    PhotoViewHolderBuilder layout(int layoutRes);

    /**
     * Overrides the fixed span with a callback; the span is then computed by the callback.
     */
    PhotoViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback
            spanSizeCallback);

    /**
     * Set the value for photo
     *
     * @param photo value
     */
    PhotoViewHolderBuilder photo(Photo photo);

    /**
     * Set the value for position
     *
     * @param position value
     */
    PhotoViewHolderBuilder position(int position);

    /**
     * Set the value for listener
     */
    PhotoViewHolderBuilder listener(PhotoViewHolder.Listener listener);

    /**
     * Listener typed on PhotoViewHolder_ and its ViewHolder, so callbacks receive both concrete
     * types.
     */
    PhotoViewHolderBuilder onBind(
            OnModelBoundListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> onModelBoundListener);

    /**
     * Typed on the concrete model and holder, matching onBind.
     */
    PhotoViewHolderBuilder onUnbind(
            OnModelUnboundListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> onModelUnboundListener);

    /**
     * Receives raw visibility percentages and pixel sizes as reported by Epoxy.
     */
    PhotoViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> onModelVisibilityChangedListener);

    /**
     * Receives the discrete visibility state as reported by Epoxy.
     */
    PhotoViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhotoViewHolder_, PhotoViewHolder.ViewHolder> onModelVisibilityStateChangedListener);
}
