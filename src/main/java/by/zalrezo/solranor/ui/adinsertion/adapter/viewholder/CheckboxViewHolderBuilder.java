/*
 * Fluent setter contract for the checkbox list model: every call returns the builder, so ids,
 * layout, lifecycle callbacks, the checkbox item and its listener can be chained in any order
 * before the model is added to an Epoxy controller.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder;

import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for CheckboxViewHolder_.
 */
public interface CheckboxViewHolderBuilder {
    /**
     * The id overloads give the model a stable identity used in diffing; with several arguments,
     * Epoxy folds them into one long id.
     */
    CheckboxViewHolderBuilder id(long id);

    CheckboxViewHolderBuilder id(long id, long id2);

    CheckboxViewHolderBuilder id(CharSequence id);

    CheckboxViewHolderBuilder id(CharSequence id, long id2);

    CheckboxViewHolderBuilder id(CharSequence id, CharSequence... id2);

    CheckboxViewHolderBuilder id(Number... ids);

    CheckboxViewHolderBuilder layout(int res);

    CheckboxViewHolderBuilder onBind(OnModelBoundListener<CheckboxViewHolder_, CheckboxViewHolder.ViewHolder> listener);

    CheckboxViewHolderBuilder onUnbind(OnModelUnboundListener<CheckboxViewHolder_, CheckboxViewHolder.ViewHolder> listener);

    CheckboxViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CheckboxViewHolder_, CheckboxViewHolder.ViewHolder> listener);

    CheckboxViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CheckboxViewHolder_, CheckboxViewHolder.ViewHolder> listener);

    /**
     * Sets the checkbox data the model binds; it is the only set value that equals compares by
     * content.
     */
    CheckboxViewHolderBuilder item(PelleMexItem.Checkbox item);

    /**
     * The listener's presence, not its identity, counts when models are compared.
     */
    CheckboxViewHolderBuilder listener(CheckboxViewHolder.Listener listener);

    CheckboxViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
