/*
 * Declares the chained setters used to configure a CheckedInfoModel_ row in an Epoxy list. Each
 * method returns the builder so calls can be strung together, and CheckedInfoModel_ implements
 * them by returning itself.
 */
package by.zalrezo.feature.delivery.info.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CheckedInfoModelBuilder {
  CheckedInfoModelBuilder infoText(String infoText);

  CheckedInfoModelBuilder useDivider(boolean useDivider);

  /**
   * The id overloads combine numbers or strings into the model's stable id, which Epoxy uses to
   * match rows between list updates.
   */
  CheckedInfoModelBuilder id(long id);

  CheckedInfoModelBuilder id(long id1, long id2);

  CheckedInfoModelBuilder id(CharSequence key);

  CheckedInfoModelBuilder id(CharSequence key1, long id2);

  CheckedInfoModelBuilder id(CharSequence key1, CharSequence... others);

  CheckedInfoModelBuilder id(Number... ids);

  CheckedInfoModelBuilder layout(int layoutRes);

  /**
   * Listener types are bound to CheckedInfoModel_ and CheckedInfoHolder, so callbacks receive the
   * concrete model and holder.
   */
  CheckedInfoModelBuilder onBind(
      OnModelBoundListener<CheckedInfoModel_, CheckedInfoHolder> onModelBoundListener);

  CheckedInfoModelBuilder onUnbind(
      OnModelUnboundListener<CheckedInfoModel_, CheckedInfoHolder> onModelUnboundListener);

  CheckedInfoModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckedInfoModel_, CheckedInfoHolder> onModelVisibilityStateChangedListener);

  CheckedInfoModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckedInfoModel_, CheckedInfoHolder> onModelVisibilityChangedListener);

  CheckedInfoModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
