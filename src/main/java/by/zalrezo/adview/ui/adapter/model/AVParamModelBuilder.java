/*
 * Declares the chainable setup calls for one ad view parameter row, whose model is AVParamModel_
 * bound to a ParamHolder. Besides the row's only data setter, parameter, it exposes Epoxy's id
 * overloads, layout, span override and the four bind and visibility hooks. Each call returns the
 * builder, so a row can be configured in a single expression.
 */
package by.zalrezo.adview.ui.adapter.model;

import androidx.annotation.LayoutRes;

import by.zalrezo.adview.ui.data.AVParameter;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setup surface for one parameter row of the ad view; each setter returns the builder.
 */
public interface AVParamModelBuilder {
  /**
   * Several numbers or keys are combined into one model id; the NonNull mark tells callers not to
   * pass null.
   */
  AVParamModelBuilder id(@androidx.annotation.NonNull java.lang.Number... id);

  AVParamModelBuilder id(long id);

  AVParamModelBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key);

  AVParamModelBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key, long id);

  /**
   * Only the first key is marked non-null; the extra keys may be null.
   */
  AVParamModelBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key,
      @androidx.annotation.Nullable java.lang.CharSequence... otherKeyValue);

  AVParamModelBuilder id(long id1, long id2);

  AVParamModelBuilder onBind(OnModelBoundListener<AVParamModel_, ParamHolder> listener);

  AVParamModelBuilder onUnbind(OnModelUnboundListener<AVParamModel_, ParamHolder> listener);

  AVParamModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVParamModel_, ParamHolder> listener);

  AVParamModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AVParamModel_, ParamHolder> listener);

  /**
   * The AVParameter the row displays, the only setter here that holds row data rather than Epoxy
   * setup.
   */
  AVParamModelBuilder parameter(AVParameter parameter);

  AVParamModelBuilder layout(@LayoutRes int layoutRes);

  AVParamModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
