package by.zalrezo.deactivation.ui.reasons.adapter.viewholder;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link TitleViewHolder_}.
 */
public interface TitleViewHolderBuilder {

    /**
     * Add a modifier to change the spans that this model takes up in a grid.
     *
     * @param spanSizeCallback A callback to set the span.
     */
    TitleViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Set a numeric stable ID for the model.
     */
    TitleViewHolderBuilder id(long id);

    /**
     * Set a stable ID for the model
     */
    TitleViewHolderBuilder id(CharSequence key);

    /**
     * Set a stable ID built from several numbers.
     */
    TitleViewHolderBuilder id(Number... ids);

    /**
     * Set a stable ID from a text key combined with a number.
     */
    TitleViewHolderBuilder id(CharSequence key, long secondaryKey);

    /**
     * Set a stable ID from two numbers combined.
     */
    TitleViewHolderBuilder id(long key, long secondaryKey);

    /**
     * Set a stable ID from several text keys combined.
     */
    TitleViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set the title item to display
     */
    TitleViewHolderBuilder title(DeactivationItem.Title title);

    /**
     * Add a modifier to perform additional setup for this model.
     */
    TitleViewHolderBuilder onBind(
            OnModelBoundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener);

    /**
     * Add a modifier to perform additional teardown for this model.
     */
    TitleViewHolderBuilder onUnbind(
            OnModelUnboundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener);

    /**
     * Add a modifier to perform additional action when the visibility state of the model changes.
     */
    TitleViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener);

    /**
     * Add a modifier to perform additional action when the model is visible with some amount of this
     * view showing.
     */
    TitleViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener);

    /**
     * The layout resource for the view displayed for this model.
     */
    TitleViewHolderBuilder layout(int layoutRes);

}
