package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set properties on a AVPriceDisclaimerModel.
 * <p>
 * Models can be used to define a component in the RecyclerView. They allow quickly defining your
 * View's attributes, and then using those attributes to automatically build your View at a
 * later time (ideal for RecyclerView since views are reused).
 * <p>
 * Generated file. Do not modify! */
public interface AVPriceDisclaimerModelBuilder {
  /**
   * Add a model listener that will be called when the model is bound to a view.
   *
   * @param listener The callback to be invoked.
   */
  AVPriceDisclaimerModelBuilder onBind(
      OnModelBoundListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> listener);

  /**
   * Add a model listener that will be called when the model produces a differing view.
   *
   * @param listener The callback to be invoked
   */
  AVPriceDisclaimerModelBuilder onUnbind(
      OnModelUnboundListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> listener);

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
  AVPriceDisclaimerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> listener);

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
  AVPriceDisclaimerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AVPriceDisclaimerModel_, BaseEpoxyHolder> listener);

  /**
   * <i>Note: This method <b>must</b> be used on a model in your controller's buildModels method, or an exception
   * will be thrown. That is because the buildModels method is a special time when the model has access to its
   * EpoxyController to figure out when it gets added to it.</i>
   * <p>
   *
   * @param spanSizeCallback That returns how many spans (out of the total in a row) this item should take.
   */
  AVPriceDisclaimerModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Each id overload returns the builder for chaining; ids must be unique and stable among models
   * in one controller.
   */
  AVPriceDisclaimerModelBuilder id(long id);

  /**
   * Two longs are combined into one id, so the pair, in that order, identifies the model.
   */
  AVPriceDisclaimerModelBuilder id(long id1, long id2);

  AVPriceDisclaimerModelBuilder id(CharSequence key);

  /**
   * Varargs keys are hashed together with the first key; an empty keys array leaves the id built
   * from the first key alone.
   */
  AVPriceDisclaimerModelBuilder id(CharSequence key1, CharSequence... keys);

  AVPriceDisclaimerModelBuilder id(CharSequence key1, long key2);

  /**
   * Numbers are combined in order, so the same values in a different order give a different id.
   */
  AVPriceDisclaimerModelBuilder id(Number... ids);

  /**
   * Replaces the default layout resource; the holder type stays BaseEpoxyHolder whatever layout is
   * chosen.
   */
  AVPriceDisclaimerModelBuilder layout(int layoutRes);
}
