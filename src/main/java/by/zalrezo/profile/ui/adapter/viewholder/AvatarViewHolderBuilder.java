/*
 * Declares the chainable setters an Epoxy controller uses to configure an avatar row model before
 * adding it. They cover identity, layout, bind, unbind and visibility listeners, span size, the
 * avatar data item and its listener. Every method returns the builder, so a row can be configured
 * in one chain of calls before it is added.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AvatarViewHolderBuilder {
    /**
     * The id overloads key a row by numbers, strings or both; Epoxy turns them into one model id,
     * which should stay stable for the same avatar row so that diffing can match it across builds.
     */
    AvatarViewHolderBuilder id(long id);

    AvatarViewHolderBuilder id(long id1, long id2);

    AvatarViewHolderBuilder id(CharSequence key);

    AvatarViewHolderBuilder id(CharSequence key, long id);

    AvatarViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    AvatarViewHolderBuilder id(Number... ids);

    AvatarViewHolderBuilder layout(int layoutRes);

    /**
     * The callback types are tied to AvatarViewHolder_, so a listener receives the concrete model
     * and its holder.
     */
    AvatarViewHolderBuilder onBind(OnModelBoundListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> listener);

    AvatarViewHolderBuilder onUnbind(OnModelUnboundListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> listener);

    AvatarViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> listener);

    AvatarViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvatarViewHolder_, AvatarViewHolder.ViewHolder> listener);

    AvatarViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Sets the avatar item the row shows.
     */
    AvatarViewHolderBuilder avatar(ProfileFormItem.Avatar avatar);

    /**
     * Sets the listener that AvatarViewHolder uses for the row's interactions.
     */
    AvatarViewHolderBuilder listener(AvatarViewHolder.Listener listener);
}
