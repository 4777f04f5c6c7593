/*
 * Declares the chained setters for the owner phones model. Each returns the builder so calls can
 * be linked, and the callback setters are typed to OwnerPhonesViewHolder_ and its ViewHolder, the
 * model and holder those callbacks receive.
 */
package by.zalrezo.adview.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface OwnerPhonesViewHolderBuilder {
  /**
   * Sets the list of phone strings the model holds.
   */
  OwnerPhonesViewHolderBuilder phones(List<String> phones);

  /**
   * The id overloads give several ways to form the model id: a number, two numbers, a key, a key
   * with a number, several keys, or several numbers.
   */
  OwnerPhonesViewHolderBuilder id(long id);

  OwnerPhonesViewHolderBuilder id(long id1, long id2);

  OwnerPhonesViewHolderBuilder id(CharSequence key);

  OwnerPhonesViewHolderBuilder id(CharSequence key, long id);

  OwnerPhonesViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  OwnerPhonesViewHolderBuilder id(Number... ids);

  OwnerPhonesViewHolderBuilder layout(int layoutRes);

  OwnerPhonesViewHolderBuilder onBind(
      OnModelBoundListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder>
        listener);

  OwnerPhonesViewHolderBuilder onUnbind(
      OnModelUnboundListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder>
        listener);

  OwnerPhonesViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OwnerPhonesViewHolder_,
        OwnerPhonesViewHolder.ViewHolder> listener);

  OwnerPhonesViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OwnerPhonesViewHolder_,
        OwnerPhonesViewHolder.ViewHolder> listener);

  OwnerPhonesViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
