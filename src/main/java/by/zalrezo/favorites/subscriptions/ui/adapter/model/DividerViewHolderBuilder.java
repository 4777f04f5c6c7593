package by.zalrezo.favorites.subscriptions.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link DividerViewHolder_}
 */
public interface DividerViewHolderBuilder {

  /**
   * <pre>long</pre> parameter, required.
   *
   * @param id Stable ID for the model
   */
  DividerViewHolderBuilder id(long id);

  /**
   * <pre>long</pre> parameter, required.
   *
   * @param id Stable ID for the model
   * @param idSuffix Suffix to apply  to the ID.
   */
  DividerViewHolderBuilder id(long id, long idSuffix);

  /**
   * <pre>java.lang.CharSequence</pre> parameter, required.
   *
   * @param key Stable ID for the model
   */
  DividerViewHolderBuilder id(CharSequence key);

  /**
   * <pre>java.lang.CharSequence</pre> parameter, required.
   *
   * @param key Stable ID for the model
   * @param idSuffix Suffix to apply to the ID.
   */
  DividerViewHolderBuilder id(CharSequence key, long idSuffix);

  /**
   * <pre>java.lang.CharSequence</pre> parameter, required.
   *
   * @param key Stable ID for the model
   * @param idSuffix Suffix to apply to the ID.
   */
  DividerViewHolderBuilder id(CharSequence key, CharSequence... idSuffix);

  /**
   * <pre>java.lang.Number</pre> parameter, required.
   *
   * @param ids Stable IDs for the model
   */
  DividerViewHolderBuilder id(Number... ids);

  /**
   * Layout resource id for this view
   */
  DividerViewHolderBuilder layout(int layoutRes);

  /**
   * The callback that will be set as the {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
   * for this model.
   */
  DividerViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * <pre>OnModelBoundListener<DividerViewHolder_, DividerViewHolder.ViewHolder></pre> parameter, required.
   *
   */
  DividerViewHolderBuilder onBind(
      OnModelBoundListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelBoundListener
      );

  /**
   * <pre>OnModelUnboundListener<DividerViewHolder_, DividerViewHolder.ViewHolder></pre> parameter, required.
   *
   */
  DividerViewHolderBuilder onUnbind(
      OnModelUnboundListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelUnboundListener
      );

  /**
   * <pre>OnModelVisibilityStateChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder></pre> parameter, required.
   *
   */
  DividerViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelVisibilityStateChangedListener
      );

  /**
   * <pre>OnModelVisibilityChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder></pre> parameter, required.
   *
   */
  DividerViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerViewHolder_, DividerViewHolder.ViewHolder> onModelVisibilityChangedListener
      );
}
