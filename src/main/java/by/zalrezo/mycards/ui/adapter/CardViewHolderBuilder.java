/*
 * Describes the chained setters for configuring a CardViewHolder_ card row before it is added to
 * an Epoxy controller. Each setter returns the builder, so an id, layout, lifecycle callbacks, the
 * MyCardItem to show and a CardViewHolder.Listener can be set in one expression.
 */
package by.zalrezo.mycards.ui.adapter;

import by.zalrezo.mycards.ui.data.MyCardItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CardViewHolderBuilder {

  CardViewHolderBuilder id(long id);


  /** Long ids for models in a list must be unique. */
  CardViewHolderBuilder id(long id1, long id2);


  /**
   * Ids for models in a list must be unique.
   */
  CardViewHolderBuilder id(CharSequence id);


  /**
   * All given sequences are folded into one id, so the same sequences in the same order give the
   * same id.
   */
  CardViewHolderBuilder id(CharSequence id1, CharSequence... otherIds);


  /**
   * The text key and the number are combined into one id, which lets rows from different groups
   * reuse the same numeric key.
   */
  CardViewHolderBuilder id(CharSequence key1, long key2);


  /**
   * Every number passed in is part of the id, so at least one should differ between rows.
   */
  CardViewHolderBuilder id(Number... ids);


  CardViewHolderBuilder layout(int layoutRes);


  CardViewHolderBuilder onBind(OnModelBoundListener<CardViewHolder_, CardViewHolder.ViewHolder> callback);


  CardViewHolderBuilder onUnbind(OnModelUnboundListener<CardViewHolder_, CardViewHolder.ViewHolder> callback);


  CardViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardViewHolder_, CardViewHolder.ViewHolder> callback);


  CardViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardViewHolder_, CardViewHolder.ViewHolder> callback);


  /**
   * The card is compared by value when rows are diffed, so handing in a card that is not equal to
   * the old one makes the row rebind.
   */
  CardViewHolderBuilder card(MyCardItem card);


  /**
   * Only whether a listener is set affects row equality, so replacing one listener with another
   * does not by itself make the row rebind.
   */
  CardViewHolderBuilder listener(CardViewHolder.Listener listener);

  CardViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
