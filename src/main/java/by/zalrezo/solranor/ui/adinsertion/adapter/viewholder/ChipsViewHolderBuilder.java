/*
 * Fluent setter contract for the chips list model: each call returns the builder, so identity,
 * layout, lifecycle callbacks, span sizing, the chips data and its listener can be set in one
 * chain before the model joins an Epoxy controller.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder;

import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for ChipsViewHolder_.
 */
public interface ChipsViewHolderBuilder {
    ChipsViewHolderBuilder id(long id);

    ChipsViewHolderBuilder id(long id, long id2);

    ChipsViewHolderBuilder id(CharSequence id);

    ChipsViewHolderBuilder id(CharSequence id, long id2);

    ChipsViewHolderBuilder id(CharSequence id, CharSequence... id2);

    /**
     * With several numbers, Epoxy combines them into one long id, which keeps the model's identity
     * stable across rebuilds.
     */
    ChipsViewHolderBuilder id(Number... ids);

    ChipsViewHolderBuilder layout(int res);

    ChipsViewHolderBuilder onBind(OnModelBoundListener<ChipsViewHolder_, ChipsViewHolder.ViewHolder> listener);

    ChipsViewHolderBuilder onUnbind(OnModelUnboundListener<ChipsViewHolder_, ChipsViewHolder.ViewHolder> listener);

    ChipsViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChipsViewHolder_, ChipsViewHolder.ViewHolder> listener);

    ChipsViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChipsViewHolder_, ChipsViewHolder.ViewHolder> listener);

    /**
     * Supplies the PelleMexItem.Chips data that the model binds to its row.
     */
    ChipsViewHolderBuilder chips(PelleMexItem.Chips chips);

    /**
     * Sets the callback that ChipsViewHolder.Listener defines for events on the chips row.
     */
    ChipsViewHolderBuilder listener(ChipsViewHolder.Listener listener);

    /**
     * Lets this row set its own span count in a grid layout.
     */
    ChipsViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
