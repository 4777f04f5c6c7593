/*
 * Declares the chainable setters an Epoxy controller uses to configure an add-phone row model
 * before adding it. They cover identity, layout, bind, unbind and visibility listeners, span size,
 * the row's data item and its listener. Every method returns the builder so calls can be chained,
 * and AddPhoneViewHolder_ implements each one, returning its own type.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AddPhoneViewHolderBuilder {
    /**
     * The id overloads key a row by numbers, strings or both; Epoxy turns them into one model id,
     * which should stay the same for the same row across builds so that diffing can match it.
     */
    AddPhoneViewHolderBuilder id(long id);

    AddPhoneViewHolderBuilder id(long id1, long id2);

    AddPhoneViewHolderBuilder id(CharSequence key);

    AddPhoneViewHolderBuilder id(CharSequence key, long id);

    AddPhoneViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    AddPhoneViewHolderBuilder id(Number... ids);

    AddPhoneViewHolderBuilder layout(int layoutRes);

    /**
     * The callback types are tied to AddPhoneViewHolder_, so a listener receives the concrete
     * model with its getters, together with its holder.
     */
    AddPhoneViewHolderBuilder onBind(OnModelBoundListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> listener);

    AddPhoneViewHolderBuilder onUnbind(OnModelUnboundListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> listener);

    AddPhoneViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> listener);

    AddPhoneViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddPhoneViewHolder_, AddPhoneViewHolder.ViewHolder> listener);

    AddPhoneViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Sets the data item the row shows; in the implementing model it takes part in equality, so
     * changing it marks the row as changed.
     */
    AddPhoneViewHolderBuilder addPhone(ProfileFormItem.AddPhone addPhone);

    AddPhoneViewHolderBuilder listener(AddPhoneViewHolder.Listener listener);
}
