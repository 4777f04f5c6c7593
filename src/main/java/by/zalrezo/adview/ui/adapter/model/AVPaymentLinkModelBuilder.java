package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.PaymentLinkAV;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set properties on a AVPaymentLinkModel.
 * <p>
 * Models can be used to define a component in the RecyclerView. They allow quickly defining your
 * View's attributes, and then using those attributes to automatically build your View at a
 * later time (ideal for RecyclerView since views are reused).
 * <p>
 * Generated file. Do not modify! */
public interface AVPaymentLinkModelBuilder {
  /**
   * Add a model listener that will be called when the model is bound to a view.
   *
   * @param listener The callback to be invoked.
   */
  AVPaymentLinkModelBuilder onBind(
      OnModelBoundListener<AVPaymentLinkModel_, CreditHolder> listener);

  /**
   * Add a model listener that will be called when the model produces a differing view.
   *
   * @param listener The callback to be invoked
   */
  AVPaymentLinkModelBuilder onUnbind(
      OnModelUnboundListener<AVPaymentLinkModel_, CreditHolder> listener);

  /**
   * Add a model listener that will be called when the model's view is attached to the screen and its
   * visibility changes.
   * <p>
   * This is best used to detect when a model is very close to being shown to the user, or when it is no
   * longer close to being shown. If you want to be notified when it is actually visible on the screen,
   * see {@link #onVisibilityChanged(OnModelVisibilityChangedListener)}.
   * <p>
   * Note that this callback will only be delivered to a model if the view is bound. If the view
   * was recycled to display a different model, you will not get a callback (and you don't need to worry
   * about recycling your model since it is now attached to a different view).
   */
  AVPaymentLinkModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVPaymentLinkModel_, CreditHolder> listener);

  /**
   * Add a model listener that will be called when the model's view is attached to the screen and the
   * percentage of the view that's visible changes. Also included is the number of pixels that
   * are visible.
   * <p>
   * This is best used to detect when a model has actually been drawn on the screen.
   * <p>
   * Note that this callback will only be delivered to a model if the view is bound. If a model
   * is not shown ,or the view was recycled to display a different model, you will not get a callback.
   */
  AVPaymentLinkModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AVPaymentLinkModel_, CreditHolder> listener);

  /**
   * <i>Note: This method <b>must</b> be used on a model in your controller's buildModels method, or an exception
   * will be thrown. That is because the buildModels method is a special time when the model has access to its
   * EpoxyController to figure out when it gets added to it.</i>
   * <p>
   *
   * @param spanSizeCallback That returns how many spans (out of the total in a row) this item should take.
   */
  AVPaymentLinkModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener is compared only by presence in the generated equals, so replacing it with
   * another non-null listener does not count as a change.
   */
  AVPaymentLinkModelBuilder listener(AVPaymentLinkModel.Listener listener);

  /**
   * The link is compared by value in the generated equals; null is allowed and resets to null.
   */
  AVPaymentLinkModelBuilder creditLink(PaymentLinkAV creditLink);

  /**
   * Every id overload returns this builder so calls can be chained; the model needs a stable id
   * before it is added to a controller.
   */
  AVPaymentLinkModelBuilder id(long id);

  AVPaymentLinkModelBuilder id(long id1, long id2);

  AVPaymentLinkModelBuilder id(CharSequence key);

  /**
   * Several keys are combined into one id, so the same keys in the same order always give the same
   * id.
   */
  AVPaymentLinkModelBuilder id(CharSequence key1, CharSequence... keys);

  AVPaymentLinkModelBuilder id(CharSequence key1, long key2);

  AVPaymentLinkModelBuilder id(Number... ids);

  /**
   * Sets the layout resource used to inflate the view, replacing the default from the model class.
   */
  AVPaymentLinkModelBuilder layout(int layoutRes);
}
