package by.zalrezo.location.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on an epoxy model for {@link
 * LocationEntityViewHolder}.
 */
public interface LocationEntityViewHolderBuilder {

  /**
   * Sets the model id.
   */
  LocationEntityViewHolderBuilder id(CharSequence key);

  /**
   * Sets the model id.
   */
  LocationEntityViewHolderBuilder id(CharSequence key,
      long secondaryKey);

  /**
   * Sets the model id.
   */
  LocationEntityViewHolderBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * Sets the model id.
   */
  LocationEntityViewHolderBuilder id(long id);

  /**
   * Sets the model id.
   */
  LocationEntityViewHolderBuilder id(long idPart1, long idPart2);

  /**
   * Sets the model id.
   */
  LocationEntityViewHolderBuilder id(Number... ids);

  /**
   * Sets the listener to be called for onBind.
   */
  LocationEntityViewHolderBuilder onBind(
      OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener
  );

  /**
   * Sets the listener to be called for onUnbind.
   */
  LocationEntityViewHolderBuilder onUnbind(
      OnModelUnboundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener
  );

  /**
   * Sets the listener to be called for onVisibilityStateChanged.
   */
  LocationEntityViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener
  );

  /**
   * Sets the listener to be called for onVisibilityChanged.
   */
  LocationEntityViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> listener
  );

  /**
   * <b>Default:</b> null
   */
  LocationEntityViewHolderBuilder listener(LocationEntityViewHolder.Listener listener);

  /**
   * <b>Default:</b> null
   */
  LocationEntityViewHolderBuilder label(String label);

  /**
   * <b>Default:</b> null
   */
  LocationEntityViewHolderBuilder value(String value);

  /**
   * <b>Default:</b> false
   */
  LocationEntityViewHolderBuilder isChosen(boolean isChosen);

  /**
   * Sets the layout resource of the model.
   */
  LocationEntityViewHolderBuilder layout(int layoutRes);

  /**
   * Sets the span size callback of the model.
   */
  LocationEntityViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
