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
 * Call methods corresponding to the property methods in {@link LockedInputViewHolder} class.
 */

public interface LockedInputViewHolderBuilder {

    /**
     * Change the layout that will be used for this model.
     *
     * @param layoutRes A new layout to use for the view that represents this model.
     */
    LockedInputViewHolderBuilder layout(int layoutRes);

    /**
     * Sets a numeric id for this model. Models in one controller need distinct ids, since the id
     * is what matches a model to its earlier copy between builds.
     */
    LockedInputViewHolderBuilder id(long id);

    /**
     * Combines two longs into one id, for keys made of two numbers.
     */
    LockedInputViewHolderBuilder id(long id1, long id2);

    /**
     * Hashes a string key into the numeric id, so two equal strings always give the same id.
     */
    LockedInputViewHolderBuilder id(CharSequence key);

    /**
     * Mixes a string key with a number, for items whose ids can only clash within one key.
     */
    LockedInputViewHolderBuilder id(CharSequence key, long id);

    /**
     * Combines several string keys into one id; the order of keys changes the result.
     */
    LockedInputViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Combines any count of numbers into one id; null entries in the array are allowed by the base
     * model.
     */
    LockedInputViewHolderBuilder id(Number... ids);

    /**
     * Set the span size callback to be used for this model when it is bound to a grid layout.
     */
    LockedInputViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Listener invoked after this model is bound to a view.
     */
    LockedInputViewHolderBuilder onBind(OnModelBoundListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> onModelBoundListener);

    /**
     * Listener invoked after this model is unbound from a view.
     */
    LockedInputViewHolderBuilder onUnbind(OnModelUnboundListener<LockedInputViewHolder_, LockedInputViewHolder.ViewHolder> onModelUnboundListener);

    /**
     * Callback invoked when the visibility state of the View that represents this EpoxyModel
     * changes.
     */
    LockedInputViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LockedInputViewHolder_,
            LockedInputViewHolder.ViewHolder> onModelVisibilityStateChangedListener);

    /**
     * Callback invoked when the visible part of the EpoxyModel's view changes.
     */
    LockedInputViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LockedInputViewHolder_,
            LockedInputViewHolder.ViewHolder> onModelVisibilityChangedListener);

    /**
     * Set lockedInput for this Epoxy.
     *
     * @see ProfileFormItem.LockedInput
     */
    LockedInputViewHolderBuilder lockedInput(ProfileFormItem.LockedInput lockedInput);

    /**
     * Set listener for this Epoxy.
     *
     * @see LockedInputViewHolder.Listener
     */
    LockedInputViewHolderBuilder listener(LockedInputViewHolder.Listener listener);

}
