package by.zalrezo.userpofile.ui.feedback.adapter.viewholder;

import by.zalrezo.userpofile.ui.feedback.data.Item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder interface for the model of a single feedback row.
 */
public interface FeedbackViewHolderBuilder {
  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackViewHolderBuilder id(long id);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackViewHolderBuilder id(long id1, long id2);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackViewHolderBuilder id(CharSequence key);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackViewHolderBuilder id(CharSequence key, long id);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add a model to be diffed by its ID in an EpoxyController.
   */
  FeedbackViewHolderBuilder id(Number... ids);

  /**
   * The layout resource ID of the layout for this model.
   */
  FeedbackViewHolderBuilder layout(int layoutRes);

  /**
   * Sets the feedback item shown in the row.
   */
  FeedbackViewHolderBuilder feedback(Item.Feedback feedback);

  /**
   * Register a listener to be called when this model is bound to a view.
   */
  FeedbackViewHolderBuilder onBind(
      OnModelBoundListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> listener);

  /**
   * Register a listener to be called when this model is unbound from a view.
   */
  FeedbackViewHolderBuilder onUnbind(
      OnModelUnboundListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> listener);

  /**
   * Register a listener to be called whenever a model is bound to a view and later the view visibility step changes
   * when it is scrolled. This is called only when the model is attached to a
   * listening view.
   */
  FeedbackViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> listener);

  /**
   * Register a listener to be called whenever a model is bound to a view and later the view visibility % changes
   * when it is scrolled. This is called only when the model is attached to a
   * listening view.
   */
  FeedbackViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> listener);

  /**
   * Lets a callback choose the span size per position in place of a fixed value.
   */
  FeedbackViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
