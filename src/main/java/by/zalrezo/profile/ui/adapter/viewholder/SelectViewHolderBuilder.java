/*
 * Declares the chainable setters that SelectViewHolder_ implements for an Epoxy model of
 * SelectViewHolder: the four lifecycle listeners, the ProfileFormItem.Select value, a
 * SelectViewHolder.Listener, the id variants, the layout and the span size. Each method returns
 * the builder, so calls can chain. The listener types are tied to SelectViewHolder_ and
 * SelectViewHolder.ViewHolder, so a callback receives the concrete model and holder.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SelectViewHolderBuilder {
    SelectViewHolderBuilder onBind(
            OnModelBoundListener<SelectViewHolder_, SelectViewHolder.ViewHolder> listener
    );

    SelectViewHolderBuilder onUnbind(
            OnModelUnboundListener<SelectViewHolder_, SelectViewHolder.ViewHolder> listener
    );

    SelectViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SelectViewHolder_, SelectViewHolder.ViewHolder> listener
    );

    SelectViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SelectViewHolder_, SelectViewHolder.ViewHolder> listener
    );

    /**
     * In SelectViewHolder_, this value is compared with equals and feeds hashCode.
     */
    SelectViewHolderBuilder select(ProfileFormItem.Select value);

    SelectViewHolderBuilder listener(SelectViewHolder.Listener listener);

    SelectViewHolderBuilder id(long id);

    SelectViewHolderBuilder id(Number... ids);

    SelectViewHolderBuilder id(long id1, long id2);

    SelectViewHolderBuilder id(CharSequence key);

    SelectViewHolderBuilder id(CharSequence key1, CharSequence... key2);

    SelectViewHolderBuilder id(CharSequence key, long id);

    SelectViewHolderBuilder layout(int layoutRes);

    SelectViewHolderBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback
    );
}
