package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface to ease configuration of an EpoxyModel.
 * <p>
 * Call methods corresponding to the property methods in {@link PhoneViewHolder} class.
 */

public interface PhoneViewHolderBuilder {

    /**
     * Change the layout that will be used for this model.
     *
     * @param layoutRes A new layout to use for the view that represents this model.
     */
    PhoneViewHolderBuilder layout(int layoutRes);

    /**
     * Sets a numeric id for this model. Ids must be distinct within one controller, because they
     * match a model to its earlier copy.
     */
    PhoneViewHolderBuilder id(long id);

    /**
     * Combines two longs into one id.
     */
    PhoneViewHolderBuilder id(long id1, long id2);

    /**
     * Hashes a string key into the numeric id; equal strings give equal ids.
     */
    PhoneViewHolderBuilder id(CharSequence key);

    /**
     * Mixes a string key with a number, for items whose numbers repeat across kinds.
     */
    PhoneViewHolderBuilder id(CharSequence key, long id);

    /**
     * Combines several string keys into one id; key order matters.
     */
    PhoneViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Combines any count of numbers into one id.
     */
    PhoneViewHolderBuilder id(Number... ids);

    /**
     * Set the span size callback to be used for this model when it is bound to a grid layout.
     */
    PhoneViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Listener invoked after this model is bound to a view.
     */
    PhoneViewHolderBuilder onBind(
            OnModelBoundListener<PhoneViewHolder_, PhoneViewHolder.ViewHolder> onModelBoundListener);

    /**
     * Listener invoked after this model is unbound from a view.
     */
    PhoneViewHolderBuilder onUnbind(
            OnModelUnboundListener<PhoneViewHolder_, PhoneViewHolder.ViewHolder> onModelUnboundListener);

    /**
     * Callback invoked when the visibility state of the View that represents this EpoxyModel
     * changes.
     */
    PhoneViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhoneViewHolder_, PhoneViewHolder.ViewHolder>
                    onModelVisibilityStateChangedListener);

    /**
     * Callback invoked when the visible part of the EpoxyModel's view changes.
     */
    PhoneViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PhoneViewHolder_, PhoneViewHolder.ViewHolder> onModelVisibilityChangedListener);

    /**
     * Set phone for this Epoxy.
     *
     * @see ProfileFormItem.Phone
     */
    PhoneViewHolderBuilder phone(ProfileFormItem.Phone phone);

    /**
     * Set listener for this Epoxy.
     *
     * @see PhoneViewHolder.Listener
     */
    PhoneViewHolderBuilder listener(PhoneViewHolder.Listener listener);

}
