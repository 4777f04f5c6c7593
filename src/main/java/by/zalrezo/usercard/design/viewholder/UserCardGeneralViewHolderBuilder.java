/*
 * Declares the chainable setters for the general user card model, implemented by
 * UserCardGeneralViewHolder_ with covariant returns of its own type. Every method returns the
 * builder so calls can be chained. The data setters supply the card's UserInfo and click listener,
 * the id overloads give several ways to form the model's id, and the last four accept Epoxy
 * lifecycle callbacks typed to UserCardGeneralViewHolder_ and its ViewHolder.
 */
package by.zalrezo.usercard.design.viewholder;

import by.zalrezo.usercard.design.data.UserInfo;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface UserCardGeneralViewHolderBuilder {

  UserCardGeneralViewHolderBuilder userInfo(UserInfo userInfo);

  UserCardGeneralViewHolderBuilder listener(UserCardGeneralViewHolder.Listener listener);

  /**
   * Overloads let the model's id come from longs, string keys or a mix; the implementation passes
   * each one to the matching Epoxy id method.
   */
  UserCardGeneralViewHolderBuilder id(long id);

  UserCardGeneralViewHolderBuilder id(long id1, long id2);

  UserCardGeneralViewHolderBuilder id(CharSequence key);

  UserCardGeneralViewHolderBuilder id(CharSequence key, long id);

  UserCardGeneralViewHolderBuilder id(CharSequence key1, CharSequence... otherKeys);

  UserCardGeneralViewHolderBuilder id(Number... otherIds);

  UserCardGeneralViewHolderBuilder layout(int layoutRes);

  UserCardGeneralViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  UserCardGeneralViewHolderBuilder onBind(OnModelBoundListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> listener);

  UserCardGeneralViewHolderBuilder onUnbind(OnModelUnboundListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> listener);

  UserCardGeneralViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> listener);

  UserCardGeneralViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserCardGeneralViewHolder_, UserCardGeneralViewHolder.ViewHolder> listener);
}
