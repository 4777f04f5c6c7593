/*
 * Declares the chainable setters for the simple user card: every method returns the builder so
 * calls can be chained. The data setters take a UserInfo and a UserCardSimpleViewHolder.Listener,
 * and the overloaded id methods accept longs, string keys or combinations of both. The last four
 * methods accept Epoxy bind, unbind and visibility callbacks typed to UserCardSimpleViewHolder_
 * and its ViewHolder.
 */
package by.zalrezo.usercard.design.viewholder;

import by.zalrezo.usercard.design.data.UserInfo;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface UserCardSimpleViewHolderBuilder {

  UserCardSimpleViewHolderBuilder userInfo(UserInfo userInfo);

  UserCardSimpleViewHolderBuilder listener(UserCardSimpleViewHolder.Listener listener);

  /**
   * Each overload forms the model's id from a different mix of inputs: one long, two longs, one
   * key, a key with a long, several keys, or several numbers.
   */
  UserCardSimpleViewHolderBuilder id(long id);

  UserCardSimpleViewHolderBuilder id(long id1, long id2);

  UserCardSimpleViewHolderBuilder id(CharSequence key);

  UserCardSimpleViewHolderBuilder id(CharSequence key, long id);

  UserCardSimpleViewHolderBuilder id(CharSequence key1, CharSequence... otherKeys);

  UserCardSimpleViewHolderBuilder id(Number... otherIds);

  UserCardSimpleViewHolderBuilder layout(int layoutRes);

  UserCardSimpleViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  UserCardSimpleViewHolderBuilder onBind(OnModelBoundListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> listener);

  UserCardSimpleViewHolderBuilder onUnbind(OnModelUnboundListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> listener);

  UserCardSimpleViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> listener);

  UserCardSimpleViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> listener);
}
