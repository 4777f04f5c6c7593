package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder;

import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link AddressViewHolder_} models.
 */
public interface AddressViewHolderBuilder {

    /**
     * The listener is stored on the model, but equality only compares whether it is set, so
     * swapping one listener for another does not count as a model change.
     */
    AddressViewHolderBuilder listener(AddressViewHolder.Listener listener);

    /**
     * Sets the layout resource to inflate, which must be one the holder can bind.
     */
    AddressViewHolderBuilder layout(int layoutRes);

    // Override setters to return the correct type so method calls can be chained

    AddressViewHolderBuilder id(long id);

    /**
     * A null key is accepted; the resulting id is derived from whatever key values are passed.
     */
    AddressViewHolderBuilder id(@androidx.annotation.Nullable CharSequence key);

    AddressViewHolderBuilder id(@androidx.annotation.Nullable CharSequence key, long identifier);

    /**
     * All keys are combined into one id, so the same keys given in the same order give the same
     * id.
     */
    AddressViewHolderBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    AddressViewHolderBuilder id(@androidx.annotation.Nullable Number... keys);

    AddressViewHolderBuilder id(long id1, long id2);

    AddressViewHolderBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Sets a listener that is called after this model is bound.
     */
    AddressViewHolderBuilder onBind(
            OnModelBoundListener<AddressViewHolder_, AddressViewHolder.ViewHolder> listener);

    /**
     * Sets a listener that is called after this model is unbound.
     */
    AddressViewHolderBuilder onUnbind(
            OnModelUnboundListener<AddressViewHolder_, AddressViewHolder.ViewHolder> listener);

    /**
     * Sets a listener that is called when the visibility state of this model changes.
     */
    AddressViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AddressViewHolder_, AddressViewHolder.ViewHolder> listener);

    /**
     * Sets a listener that is called when the visible part of this model changes.
     */
    AddressViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AddressViewHolder_, AddressViewHolder.ViewHolder> listener);
    /**
     * Unlike the listener, the address is compared by value, so a new address that is not equal to
     * the old one makes the model count as changed.
     */
    AddressViewHolderBuilder address(PelleMexItem.Address address);
}
