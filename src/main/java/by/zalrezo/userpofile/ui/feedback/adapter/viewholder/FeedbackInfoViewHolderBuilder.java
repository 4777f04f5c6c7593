package by.zalrezo.userpofile.ui.feedback.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder interface for the feedback info row model, so controllers can set it up in one
 * chained expression.
 */
public interface FeedbackInfoViewHolderBuilder {
  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackInfoViewHolderBuilder id(long id);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackInfoViewHolderBuilder id(long id1, long id2);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackInfoViewHolderBuilder id(CharSequence key);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackInfoViewHolderBuilder id(CharSequence key, long id);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackInfoViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackInfoViewHolderBuilder id(Number... ids);

  /**
   * The layout resource ID of the layout for this model.
   */
  FeedbackInfoViewHolderBuilder layout(int layoutRes);

  /**
   * The listener takes part in equality only as set or unset, so swapping one listener for another
   * does not trigger a rebind.
   */
  FeedbackInfoViewHolderBuilder listener(FeedbackInfoViewHolder.Listener listener);

  /**
   * Register a listener to be called when this model is bound to a view.
   */
  FeedbackInfoViewHolderBuilder onBind(
      OnModelBoundListener<FeedbackInfoViewHolder_, View> listener);

  /**
   * Register a listener to be called when this model is unbound from a view.
   */
  FeedbackInfoViewHolderBuilder onUnbind(
      OnModelUnboundListener<FeedbackInfoViewHolder_, View> listener);

  /**
   * Register a listener to be called whenever a model is bound to a view and later the view visibility step changes
   * when it is scrolled. This is called only when the model is attached to a
   * listening view.
   */
  FeedbackInfoViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeedbackInfoViewHolder_, View> listener);

  /**
   * Register a listener to be called whenever a model is bound to a view and later the view visibility % changes
   * when it is scrolled. This is called only when the model is attached to a
   * listening view.
   */
  FeedbackInfoViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FeedbackInfoViewHolder_, View> listener);

  /**
   * Set an OnClickListener on the underlying view
   */
  FeedbackInfoViewHolderBuilder onClick(View.OnClickListener listener);

  /**
   * Span size in a grid layout; spanSizeOverride takes over when a callback is given.
   */
  FeedbackInfoViewHolderBuilder span(int spanSize);

  FeedbackInfoViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
