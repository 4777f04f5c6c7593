package by.zalrezo.re.filter.ui.location.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease constructing {@link
 * ChooseAllViewholder}.
 */
public interface ChooseAllViewholderBuilder {
  /**
   * Epoxy uses ids to match models across rebuilds, so each model in a controller needs a stable,
   * unique id.
   */
  ChooseAllViewholderBuilder id(CharSequence key);

  /**
   * Combines a string key with a number into a single model id.
   */
  ChooseAllViewholderBuilder id(CharSequence key, long secondaryKey);

  /**
   * Hashes all the keys together into a single id.
   */
  ChooseAllViewholderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Hashes all the numbers together into a single id.
   */
  ChooseAllViewholderBuilder id(Number... ids);

  /**
   * Overrides the layout resource inflated for this model.
   */
  ChooseAllViewholderBuilder layout(int layoutRes);

  /**
   * Lets the model take up a custom number of grid spans.
   */
  ChooseAllViewholderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ChooseAllViewholderBuilder id(long id);

  ChooseAllViewholderBuilder id(long id1, long id2);

  /**
   * Setting the listener counts as a change to the model, so it should happen before the model is
   * added.
   */
  ChooseAllViewholderBuilder listener(
      ChooseAllViewholder.Listener listener);

  /**
   * Marks the "choose all" row as selected; this value takes part in equals, so changing it makes
   * Epoxy rebind the row.
   */
  ChooseAllViewholderBuilder isChosen(boolean isChosen);

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * <b>Note:</b> Do not store a reference to the view passed to this callback for later use, as it
   * is a reused view! Any state needed for the view should be eagerly pulled out of the view within
   * the callback.
   *
   * @param listener The callback to call. Null to remove a previously set listener.
   */
  ChooseAllViewholderBuilder onBind(
      OnModelBoundListener<ChooseAllViewholder_, ChooseAllViewholder.ViewHolder> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * <b>Note:</b> Do not store a reference to the view passed to this callback for later use, as it
   * is a reused view! Any state needed for the view should be eagerly pulled out of the view within
   * the callback.
   *
   * @param listener The callback to call. Null to remove a previously set listener.
   */
  ChooseAllViewholderBuilder onUnbind(
      OnModelUnboundListener<ChooseAllViewholder_, ChooseAllViewholder.ViewHolder> listener);

  /**
   * Register a listener that will be called when the visibility of this model changes.
   * <p>
   * <b>Note:</b> Do not store a reference to the view passed to this callback for later use, as it
   * is a reused view! Any state needed for the view should be eagerly pulled out of the view within
   * the callback.
   *
   * @param listener The listener to set. Null to remove a previously set listener.
   */
  ChooseAllViewholderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChooseAllViewholder_, ChooseAllViewholder.ViewHolder> listener);

  /**
   * Register a listener that will be called when the visibility of this model changes.
   * <p>
   * <b>Note:</b> Do not store a reference to the view passed to this callback for later use, as it
   * is a reused view! Any state needed for the view should be eagerly pulled out of the view within
   * the callback.
   *
   * @param listener The listener to set. Null to remove a previously set listener.
   */
  ChooseAllViewholderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChooseAllViewholder_, ChooseAllViewholder.ViewHolder> listener);
}
