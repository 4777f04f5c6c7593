/*
 * Declares the chained setter contract for the user-info list model. Every method returns the
 * builder itself, so calls can be chained. AVUserInfoModel_ implements it with covariant return
 * types, so the chain keeps the concrete model type.
 */
package by.zalrezo.adview.ui.adapter.model;

import androidx.annotation.LayoutRes;

import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.adview.ui.data.UserInfoAV;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AVUserInfoModelBuilder {
  /**
   * The id overloads offer alternative ways to form one model identity from numbers, character
   * sequences, or a key combined with a number.
   */
  AVUserInfoModelBuilder id(@androidx.annotation.NonNull java.lang.Number... id);

  AVUserInfoModelBuilder id(long id);

  AVUserInfoModelBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key);

  AVUserInfoModelBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key,
      long id);

  AVUserInfoModelBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key,
      @androidx.annotation.Nullable java.lang.CharSequence... otherKeyValue);

  AVUserInfoModelBuilder id(long id1, long id2);

  /**
   * Lifecycle listeners are typed on AVUserInfoModel_ and UserInfoHolder, so callbacks receive the
   * concrete model and its holder without casts.
   */
  AVUserInfoModelBuilder onBind(
      OnModelBoundListener<AVUserInfoModel_, UserInfoHolder> listener);

  AVUserInfoModelBuilder onUnbind(
      OnModelUnboundListener<AVUserInfoModel_, UserInfoHolder> listener);

  AVUserInfoModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVUserInfoModel_, UserInfoHolder> listener);

  AVUserInfoModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AVUserInfoModel_, UserInfoHolder> listener);

  /**
   * userInfo, advert and listener set the three fields that the implementing model stores; the
   * first two take full part in its equality.
   */
  AVUserInfoModelBuilder userInfo(UserInfoAV userInfo);

  AVUserInfoModelBuilder advert(AdvertAV advert);

  AVUserInfoModelBuilder listener(AVUserInfoModel.Listener listener);

  AVUserInfoModelBuilder layout(@LayoutRes int layoutRes);

  AVUserInfoModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
