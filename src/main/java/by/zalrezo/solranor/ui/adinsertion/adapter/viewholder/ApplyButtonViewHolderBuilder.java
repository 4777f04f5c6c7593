package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder;

import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link ApplyButtonViewHolder_} models.
 */
public interface ApplyButtonViewHolderBuilder {

    /**
     * The listener's identity does not affect model equality, only whether one is set.
     */
    ApplyButtonViewHolderBuilder listener(ApplyButtonViewHolder.Listener listener);

    ApplyButtonViewHolderBuilder layout(int layoutRes);

    // Override setters to return the correct type so method calls can be chained

    ApplyButtonViewHolderBuilder id(long id);

    /**
     * The key combines with the other key forms into one id, so the same keys give the same id.
     */
    ApplyButtonViewHolderBuilder id(CharSequence key);

    ApplyButtonViewHolderBuilder id(CharSequence key, long identifier);

    /**
     * All keys are folded into a single id, and their order matters.
     */
    ApplyButtonViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    ApplyButtonViewHolderBuilder id(Number... keys);

    ApplyButtonViewHolderBuilder id(long id1, long id2);

    /**
     * Lets the model's span in a grid be chosen per call; passing null leaves the default.
     */
    ApplyButtonViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Sets a listener that is called after this model is bound.
     */
    ApplyButtonViewHolderBuilder onBind(
            OnModelBoundListener<ApplyButtonViewHolder_, ApplyButtonViewHolder.ViewHolder> listener);

    /**
     * Sets a listener that is called after this model is unbound.
     */
    ApplyButtonViewHolderBuilder onUnbind(
            OnModelUnboundListener<ApplyButtonViewHolder_, ApplyButtonViewHolder.ViewHolder> listener);

    /**
     * Sets a listener that is called when the visibility state of this model changes.
     */
    ApplyButtonViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ApplyButtonViewHolder_, ApplyButtonViewHolder.ViewHolder> listener);

    /**
     * Sets a listener that is called when the visible part of this model changes.
     */
    ApplyButtonViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ApplyButtonViewHolder_, ApplyButtonViewHolder.ViewHolder> listener);
    /**
     * This value is the data shown by the button, so it likely drives diffing by value, while
     * listeners compare only by whether they are set.
     */
    ApplyButtonViewHolderBuilder applyButton(PelleMexItem.ApplyButton applyButton);
}
