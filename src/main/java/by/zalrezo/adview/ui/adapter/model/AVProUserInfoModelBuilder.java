package by.zalrezo.adview.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for constructing a {@link AVProUserInfoModel_}.
 */
public interface AVProUserInfoModelBuilder {
  /**
   * Sets the ID of the model.
   *
   * @param  id  a stable ID for the model
   * @return  This builder
   */
  AVProUserInfoModelBuilder id(long id);

  /**
   * Sets the ID of the model.
   *
   * @param  id  A string to hash to a stable ID.
   * @return the same builder instance
   */
  AVProUserInfoModelBuilder id(CharSequence id);

  /**
   * Sets the ID of the model, combined from two parts.
   *
   * @return the same builder instance
   */
  AVProUserInfoModelBuilder id(long id1, long id2);

  /**
   * Sets the ID of the model, combined from two parts.
   *
   * @return the same builder instance
   */
  AVProUserInfoModelBuilder id(CharSequence id1, long id2);

  /**
   * Sets the ID of the model, combined from several parts.
   *
   * @return the same builder instance
   */
  AVProUserInfoModelBuilder id(CharSequence id1, CharSequence... otherIds);

  /**
   * Sets the ID of the model, combined from several numbers.
   *
   * @param  id  the ID parts for the model
   * @return  This builder
   */
  AVProUserInfoModelBuilder id(Number... id);

  /**
   * The layout for this model.
   *
   * @param layoutRes the new layout value
   * @return this Builder instance
   */
  AVProUserInfoModelBuilder layout(int layoutRes);

  /**
   * Set a callback to be called when a model is bound to a view. To clear the callback pass null.
   *
   * @param  listener  The callback to add
   * @return this Builder instance
   */
  AVProUserInfoModelBuilder onBind(
      OnModelBoundListener<AVProUserInfoModel_, ProUserInfoHolder> listener);

  /**
   * Set a callback to be called when a model is unbound from a view. To clear the callback pass null.
   *
   * @param  listener  The callback to add
   * @return this Builder instance
   */
  AVProUserInfoModelBuilder onUnbind(
      OnModelUnboundListener<AVProUserInfoModel_, ProUserInfoHolder> listener);

  /**
   * Set a callback to be called when the visibility state of a model changes. To clear the callback pass null.
   *
   * @param  listener  The callback to add
   * @return this Builder instance
   */
  AVProUserInfoModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVProUserInfoModel_, ProUserInfoHolder> listener);

  /**
   * Set a callback to be called when the visibility of a model changes. To clear the callback pass null.
   *
   * @param  listener  The callback to add
   * @return this Builder instance
   */
  AVProUserInfoModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AVProUserInfoModel_, ProUserInfoHolder> listener);

  /**
   * Set an override for the span size that this model will take up.
   *
   * @param  spanSizeOverride  A call back that, if set, will be used to override the default span size lookup for the
   *    model.
   * @return this Builder instance
   */
  AVProUserInfoModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Specify the info text
   *
   * @param infoText the new info text value
   * @return this Builder instance
   */
  AVProUserInfoModelBuilder infoText(String infoText);
}
