/*
 * Declares the chainable setters for an ad management action row, each returning the builder so
 * the calls can be joined inside an adManagement block. AdManagementModel_ implements it. The
 * item, showDivider and listener calls store the row's own data, while the id, layout, hook and
 * span overloads pass through to Epoxy's base model.
 */
package by.zalrezo.adview.ui.action.adapter.model;

import by.zalrezo.adview.ui.action.OnActionItemClickListener;
import by.zalrezo.adview.ui.action.entity.AdActionItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setters for the ad management action row, used by EpoxyController.adManagement.
 */
public interface AdManagementModelBuilder {
  /**
   * The action shown in the row; its equals decides whether two built models count as the same row
   * content.
   */
  AdManagementModelBuilder item(AdActionItem item);

  AdManagementModelBuilder showDivider(boolean showDivider);

  /**
   * Only whether a listener is set takes part in model equality, not which listener it is.
   */
  AdManagementModelBuilder listener(OnActionItemClickListener listener);

  /**
   * ManagementAdController passes the action's title string resource here, so two actions with the
   * same title would get the same model id.
   */
  AdManagementModelBuilder id(long id);

  AdManagementModelBuilder id(Number... ids);

  AdManagementModelBuilder id(long id1, long id2);

  AdManagementModelBuilder id(CharSequence key);

  AdManagementModelBuilder id(CharSequence key1, CharSequence... keys);

  AdManagementModelBuilder id(CharSequence key, long id);

  AdManagementModelBuilder layout(int layoutRes);

  AdManagementModelBuilder onBind(
      OnModelBoundListener<AdManagementModel_, AdManagementHolder> listener);

  AdManagementModelBuilder onUnbind(
      OnModelUnboundListener<AdManagementModel_, AdManagementHolder> listener);

  AdManagementModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdManagementModel_, AdManagementHolder> listener);

  AdManagementModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdManagementModel_, AdManagementHolder> listener);

  AdManagementModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
