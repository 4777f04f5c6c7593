/*
 * Lists the chainable setters that UserCardViewHolder_ offers. Each returns the builder so calls
 * can be chained, covering the card's userInfo and listener, the id, layout and span options, and
 * the four bind and visibility callbacks typed to UserCardViewHolder_ and its ViewHolder.
 */
package by.zalrezo.usercard.design.viewholder;

import by.zalrezo.usercard.design.data.UserInfo;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface UserCardViewHolderBuilder {
  UserCardViewHolderBuilder userInfo(UserInfo userInfo);

  UserCardViewHolderBuilder listener(
      UserCardViewHolder.Listener listener);

  /**
   * The six id overloads let a caller key the model by numbers, text or a mix. UserCardViewHolder_
   * passes each one to its parent and returns itself.
   */
  UserCardViewHolderBuilder id(long id);

  UserCardViewHolderBuilder id(long id1, long id2);

  UserCardViewHolderBuilder id(CharSequence key);

  UserCardViewHolderBuilder id(CharSequence key1, long key2);

  UserCardViewHolderBuilder id(CharSequence key1, CharSequence... otherKeys);

  UserCardViewHolderBuilder id(Number... ids);

  UserCardViewHolderBuilder layout(int layoutRes);

  UserCardViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The four callback setters replace any earlier callback of that kind, and passing null removes
   * it.
   */
  UserCardViewHolderBuilder onBind(
      OnModelBoundListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> listener);

  UserCardViewHolderBuilder onUnbind(
      OnModelUnboundListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> listener);

  UserCardViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> listener);

  UserCardViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserCardViewHolder_, UserCardViewHolder.ViewHolder> listener);
}
