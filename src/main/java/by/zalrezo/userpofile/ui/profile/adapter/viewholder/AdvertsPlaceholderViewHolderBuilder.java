package by.zalrezo.userpofile.ui.profile.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for the placeholder model; it has no data setters, so only id, layout, listeners
 * and span can be configured.
 */
public interface AdvertsPlaceholderViewHolderBuilder {

    /**
     * @param id The new ID to assign to the model.
     */
    AdvertsPlaceholderViewHolderBuilder id(long id);

    /**
     * @param id The new ID to assign to the model.
     * @param other Other properties to include in the ID hashing. Each one should be unique per property,
     * to prevent collisions.
     * @see #id(long)
     */
    AdvertsPlaceholderViewHolderBuilder id(long id, long other);

    /**
     * @param id The new ID to assign to the model.
     * @see #id(long)
     */
    AdvertsPlaceholderViewHolderBuilder id(CharSequence id);

    /**
     * @param id The new ID to assign to the model.
     * @param other Other properties to include in the ID hashing. Each one should be unique per property,
     * to prevent collisions.
     * @see #id(long)
     */
    AdvertsPlaceholderViewHolderBuilder id(CharSequence id, long other);

    /**
     * @param id The new ID to assign to the model.
     * @param other Other properties to include in the ID hashing. Each one should be unique per property,
     * to prevent collisions.
     * @see #id(long)
     */
    AdvertsPlaceholderViewHolderBuilder id(CharSequence id, CharSequence... other);

    /**
     * @param ids Parameters used to generate a unique id
     */
    AdvertsPlaceholderViewHolderBuilder id(Number... ids);

    /**
     * @param layoutRes The layout resource used by the model.
     */
    AdvertsPlaceholderViewHolderBuilder layout(int layoutRes);

    /**
     * The listener runs after the model is bound; only whether it is set, not which instance it
     * is, affects equality.
     */
    AdvertsPlaceholderViewHolderBuilder onBind(OnModelBoundListener<AdvertsPlaceholderViewHolder_, View> listener);

    AdvertsPlaceholderViewHolderBuilder onUnbind(OnModelUnboundListener<AdvertsPlaceholderViewHolder_, View> listener);

    AdvertsPlaceholderViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdvertsPlaceholderViewHolder_, View> listener);

    AdvertsPlaceholderViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AdvertsPlaceholderViewHolder_, View> listener);

    /**
     * The callback takes precedence over span when a grid layout asks for the span size.
     */
    AdvertsPlaceholderViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Passed directly to the superclass; this call is not guarded by onMutation.
     */
    AdvertsPlaceholderViewHolderBuilder onClick(View.OnClickListener listener);

    /**
     * Sets the number of spans this model occupies; only has an effect in a grid layout.
     */
    AdvertsPlaceholderViewHolderBuilder span(int spanSize);
}
