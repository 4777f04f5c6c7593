/*
 * Declares the chained setter contract for the model that shows a group of similar adverts. Each
 * call returns the builder, so configuration can be written as one expression. Its listener types
 * name SimilarAdvertsViewHolder_ as the model type and the nested
 * SimilarAdvertsViewHolder.ViewHolder as the holder type.
 */
package by.zalrezo.adview.ui.adapter.model;

import androidx.annotation.LayoutRes;

import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface SimilarAdvertsViewHolderBuilder {
  /**
   * As in the user-info builder, the id overloads offer several ways to form one identity from
   * numbers or character sequences.
   */
  SimilarAdvertsViewHolderBuilder id(@androidx.annotation.NonNull java.lang.Number... id);

  SimilarAdvertsViewHolderBuilder id(long id);

  SimilarAdvertsViewHolderBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key);

  SimilarAdvertsViewHolderBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key,
      long id);

  SimilarAdvertsViewHolderBuilder id(@androidx.annotation.NonNull java.lang.CharSequence key,
      @androidx.annotation.Nullable java.lang.CharSequence... otherKeyValue);

  SimilarAdvertsViewHolderBuilder id(long id1, long id2);

  SimilarAdvertsViewHolderBuilder onBind(
      OnModelBoundListener<SimilarAdvertsViewHolder_, SimilarAdvertsViewHolder.ViewHolder> listener);

  SimilarAdvertsViewHolderBuilder onUnbind(
      OnModelUnboundListener<SimilarAdvertsViewHolder_, SimilarAdvertsViewHolder.ViewHolder> listener);

  SimilarAdvertsViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimilarAdvertsViewHolder_, SimilarAdvertsViewHolder.ViewHolder> listener);

  SimilarAdvertsViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SimilarAdvertsViewHolder_, SimilarAdvertsViewHolder.ViewHolder> listener);

  /**
   * adverts takes the whole list at once; this builder declares no method for adding single items.
   */
  SimilarAdvertsViewHolderBuilder adverts(List<AdvertAV> adverts);

  /**
   * listener and ribbonDecorator pass in collaborators typed by SimilarAdvertsViewHolder.Listener
   * and RibbonDecorator; how they are used on binding is left to the implementing model.
   */
  SimilarAdvertsViewHolderBuilder listener(SimilarAdvertsViewHolder.Listener listener);

  SimilarAdvertsViewHolderBuilder ribbonDecorator(RibbonDecorator ribbonDecorator);

  SimilarAdvertsViewHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null callback is accepted, as the Nullable annotation states.
   */
  SimilarAdvertsViewHolderBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
