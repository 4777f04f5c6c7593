package by.zalrezo.deactivation.ui.reasons.adapter.viewholder;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generated Epoxy model ReasonViewHolder.
 */
public interface ReasonViewHolderBuilder {
  /**
   * Sets the model id.
   */
  ReasonViewHolderBuilder id(long id);

  /**
   * Sets the model id.
   */
  ReasonViewHolderBuilder id(long id1, long id2);

  /**
   * Sets the model id.
   */
  ReasonViewHolderBuilder id(CharSequence key);

  /**
   * Sets the model id.
   */
  ReasonViewHolderBuilder id(CharSequence key, long id);

  /**
   * Sets the model id.
   */
  ReasonViewHolderBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Sets the model id.
   */
  ReasonViewHolderBuilder id(Number... ids);

  /**
   * Set an OnModelBoundListener that will be called when the bound data is set on the model.
   */
  ReasonViewHolderBuilder onBind(
      OnModelBoundListener<ReasonViewHolder_, ReasonViewHolder.ViewHolder> listener);

  /**
   * Set an OnModelUnboundListener that will be called when the model has been unbound.
   */
  ReasonViewHolderBuilder onUnbind(
      OnModelUnboundListener<ReasonViewHolder_, ReasonViewHolder.ViewHolder> listener);

  /**
   * Set an OnModelVisibilityStateChangedListener that will be called when the visibility state of
   * the model changes.
   */
  ReasonViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReasonViewHolder_, ReasonViewHolder.ViewHolder> listener);

  /**
   * Set an OnModelVisibilityChangedListener that will be called when the visibility data changes.
   */
  ReasonViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReasonViewHolder_, ReasonViewHolder.ViewHolder> listener);

  /**
   * setting for reason field
   *
   * @param reason Argument for reason
   */
  ReasonViewHolderBuilder reason(DeactivationItem.Reason reason);

  /**
   * setting for listener field
   *
   * @param listener Argument for listener
   */
  ReasonViewHolderBuilder listener(ReasonViewHolder.Listener listener);

  /**
   * Set the layout resource for this model.
   *
   * @param layoutRes Model layout to use
   */
  ReasonViewHolderBuilder layout(int layoutRes);

  /**
   * Defines how many spans this model will be when added to a grid.
   */
  ReasonViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
