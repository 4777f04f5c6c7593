/*
 * Declares the chainable setters that ExitButtonViewHolder_ implements, so a caller can set up an
 * exit-button row's id, layout, span size, row Listener and lifecycle callbacks. The only setter
 * specific to this row is listener; the rest mirror methods of the base Epoxy model.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for ExitButtonViewHolder_ models; each method returns the builder so calls can be
 * chained.
 */
public interface ExitButtonViewHolderBuilder {

  /**
   * The implementation runs the mutation check before it stores the Listener.
   */
  ExitButtonViewHolderBuilder listener(ExitButtonViewHolder.Listener listener);

  /**
   * The id overloads build the row's id from one or two longs, a list of numbers, strings, or a
   * string with a long; each implementation passes them to the matching base id method.
   */
  ExitButtonViewHolderBuilder id(long id);

  ExitButtonViewHolderBuilder id(Number... ids);

  ExitButtonViewHolderBuilder id(long id1, long id2);

  ExitButtonViewHolderBuilder id(CharSequence key);

  ExitButtonViewHolderBuilder id(CharSequence key1, CharSequence... keys2);

  ExitButtonViewHolderBuilder id(CharSequence key, long id);

  ExitButtonViewHolderBuilder layout(int layoutRes);

  ExitButtonViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ExitButtonViewHolderBuilder onBind(
      OnModelBoundListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> listener);

  ExitButtonViewHolderBuilder onUnbind(
      OnModelUnboundListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> listener);

  ExitButtonViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> listener);

  ExitButtonViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExitButtonViewHolder_, ExitButtonViewHolder.ViewHolder> listener);
}
