package by.zalrezo.userpofile.ui.profile.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for the adverts count model; every setter returns the builder so calls can be
 * chained while the model is built.
 */
public interface AdvertsCountViewHolderBuilder {

    /**
     * @param id The new ID to assign to the model.
     */
    AdvertsCountViewHolderBuilder id(long id);

    /**
     * @param id The new ID to assign to the model.
     * @param other Other properties to include in the ID hashing. Each one should be unique per property,
     * to prevent collisions.
     * @see #id(long)
     */
    AdvertsCountViewHolderBuilder id(long id, long other);

    /**
     * @param id The new ID to assign to the model.
     * @see #id(long)
     */
    AdvertsCountViewHolderBuilder id(CharSequence id);

    /**
     * @param id The new ID to assign to the model.
     * @param other Other properties to include in the ID hashing. Each one should be unique per property,
     * to prevent collisions.
     * @see #id(long)
     */
    AdvertsCountViewHolderBuilder id(CharSequence id, long other);

    /**
     * @param id The new ID to assign to the model.
     * @param other Other properties to include in the ID hashing. Each one should be unique per property,
     * to prevent collisions.
     * @see #id(long)
     */
    AdvertsCountViewHolderBuilder id(CharSequence id, CharSequence... other);

    /**
     * @param ids Parameters used to generate a unique id
     */
    AdvertsCountViewHolderBuilder id(Number... ids);

    /**
     * @param layoutRes The layout resource used by the model.
     */
    AdvertsCountViewHolderBuilder layout(int layoutRes);

    /**
     * The listener runs after the model is bound, and its presence, not its identity, takes part
     * in equals and hashCode.
     */
    AdvertsCountViewHolderBuilder onBind(OnModelBoundListener<AdvertsCountViewHolder_, View> listener);

    AdvertsCountViewHolderBuilder onUnbind(OnModelUnboundListener<AdvertsCountViewHolder_, View> listener);

    AdvertsCountViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdvertsCountViewHolder_, View> listener);

    AdvertsCountViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AdvertsCountViewHolder_, View> listener);

    AdvertsCountViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the count shown by the model; count takes part in equals and hashCode, so changing it
     * makes the model differ from its previous instance.
     */
    AdvertsCountViewHolderBuilder count(long count);

    /**
     * The click listener is passed straight to the superclass and does not call onMutation here.
     */
    AdvertsCountViewHolderBuilder onClick(View.OnClickListener listener);

    /**
     * Sets the number of spans this model occupies; only has an effect in a grid layout.
     */
    AdvertsCountViewHolderBuilder span(int spanSize);
}
