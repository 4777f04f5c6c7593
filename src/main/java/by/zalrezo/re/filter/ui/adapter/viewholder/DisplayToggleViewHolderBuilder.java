/*
 * Declares the chainable setters for the display toggle list model; every method returns the
 * builder, so calls can be strung together before the model is added. The id overloads, layout and
 * spanSizeOverride mirror EpoxyModel, and the remaining methods set the row's callbacks and data.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.DisplayView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link DisplayToggleViewHolder_} instances.
 */
public interface DisplayToggleViewHolderBuilder {
  /**
   * {@link EpoxyModel#id(long)}
   */
  DisplayToggleViewHolderBuilder id(long id);

  /**
   * {@link EpoxyModel#id(long, long)}
   */
  DisplayToggleViewHolderBuilder id(long id1, long id2);

  /**
   * {@link EpoxyModel#id(CharSequence)}
   */
  DisplayToggleViewHolderBuilder id(CharSequence key);

  /**
   * {@link EpoxyModel#id(CharSequence, long)}
   */
  DisplayToggleViewHolderBuilder id(CharSequence key, long id);

  /**
   * {@link EpoxyModel#id(CharSequence, CharSequence...)}
   */
  DisplayToggleViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * {@link EpoxyModel#id(Number[])}
   */
  DisplayToggleViewHolderBuilder id(Number... keys);

  /**
   * {@link EpoxyModel#layout(int)}
   */
  DisplayToggleViewHolderBuilder layout(int layoutRes);

  /**
   * {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
   */
  DisplayToggleViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The callback runs after the row is bound, and setting it again replaces the previous one.
   */
  DisplayToggleViewHolderBuilder onBind(
      OnModelBoundListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> listener);

  /**
   * The callback runs after the base unbind has finished and receives the model and its holder.
   */
  DisplayToggleViewHolderBuilder onUnbind(
      OnModelUnboundListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> listener);

  /**
   * The callback receives the model, the holder and the new state before the base class handles
   * it.
   */
  DisplayToggleViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> listener);

  /**
   * The callback receives the visible percentages and pixel sizes before the base class handles
   * them.
   */
  DisplayToggleViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DisplayToggleViewHolder_, DisplayToggleViewHolder.ViewHolder> listener);

  /**
   * Sets the data the row shows; equals and hashCode compare it by value.
   */
  DisplayToggleViewHolderBuilder displayView(DisplayView displayView);

  /**
   * Only whether a listener is set counts toward equality, not which listener it is.
   */
  DisplayToggleViewHolderBuilder listener(DisplayToggleViewHolder.Listener listener);
}
