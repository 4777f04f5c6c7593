/*
 * Declares the chainable setters of the login header list model. Every method returns the builder
 * itself, so calls can be strung together, and LoginHeaderViewHolder_ implements the interface
 * with covariant returns of its own type. The id overloads accept numbers, char sequences or a mix
 * of both as the model's identity. The remaining methods set the layout, span size, the Listener,
 * and the bind, unbind and visibility callbacks.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@SuppressWarnings({"unchecked", "UnusedReturnValue"})
public interface LoginHeaderViewHolderBuilder {
  LoginHeaderViewHolderBuilder id(long id);

  LoginHeaderViewHolderBuilder id(long id1, long id2);

  LoginHeaderViewHolderBuilder id(CharSequence key);

  LoginHeaderViewHolderBuilder id(CharSequence key1, long id2);

  LoginHeaderViewHolderBuilder id(CharSequence key,
      CharSequence... otherKeys);

  LoginHeaderViewHolderBuilder id(Number... key);

  LoginHeaderViewHolderBuilder layout(int layoutRes);

  LoginHeaderViewHolderBuilder listener(LoginHeaderViewHolder.Listener listener);

  LoginHeaderViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  // The callbacks are typed to LoginHeaderViewHolder_ rather than the base class, so a callback
  // receives the generated model together with its typed holder.
  LoginHeaderViewHolderBuilder onBind(
      OnModelBoundListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> listener);

  LoginHeaderViewHolderBuilder onUnbind(
      OnModelUnboundListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> listener);

  LoginHeaderViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> listener);

  LoginHeaderViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginHeaderViewHolder_, LoginHeaderViewHolder.ViewHolder> listener);
}
