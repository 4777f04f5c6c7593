/*
 * Declares the fluent setters that configure one location row model: its identity and layout, its
 * label, value, chosen flag and listener, and callbacks for bind, unbind and visibility events.
 * LocationEntityViewHolder_ implements it and returns itself from each call, so a caller can chain
 * the whole setup in one expression.
 */
package by.zalrezo.solranor.ui.location.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder of the generated location row model: one chaining setter per attribute.
 */
public interface LocationEntityViewHolderBuilder {
  /**
   * The id overloads accept different key shapes, but each one sets the model's single id, which
   * Epoxy uses to match rows between list updates.
   */
  LocationEntityViewHolderBuilder id(long id);

  LocationEntityViewHolderBuilder id(long id1, long id2);

  LocationEntityViewHolderBuilder id(CharSequence key);

  LocationEntityViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  LocationEntityViewHolderBuilder id(CharSequence key, long id);

  LocationEntityViewHolderBuilder id(Number... keys);

  LocationEntityViewHolderBuilder layout(int layoutRes);

  LocationEntityViewHolderBuilder label(String label);

  LocationEntityViewHolderBuilder value(String value);

  LocationEntityViewHolderBuilder isChosen(boolean isChosen);

  LocationEntityViewHolderBuilder listener(LocationEntityViewHolder.Listener listener);

  /**
   * The four callback setters are typed on the concrete model and its holder, so a callback gets
   * both without casting.
   */
  LocationEntityViewHolderBuilder onBind(
      OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener);

  LocationEntityViewHolderBuilder onUnbind(
      OnModelUnboundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener);

  LocationEntityViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener);

  LocationEntityViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener);

  /**
   * Lets the row choose its own span count in a grid layout instead of taking the default.
   */
  LocationEntityViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
