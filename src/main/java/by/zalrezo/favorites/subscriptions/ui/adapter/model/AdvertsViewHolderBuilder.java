package by.zalrezo.favorites.subscriptions.ui.adapter.model;

import by.zalrezo.favorites.subscriptions.ui.data.Item;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link AdvertsViewHolder_}
 */
public interface AdvertsViewHolderBuilder {

  /**
   * <pre>long</pre> parameter, required.
   *
   * @param id Stable ID for the model
   */
  AdvertsViewHolderBuilder id(long id);

  /**
   * <pre>long</pre> parameter, required.
   *
   * @param id Stable ID for the model
   * @param idSuffix Suffix to apply  to the ID.
   */
  AdvertsViewHolderBuilder id(long id, long idSuffix);

  /**
   * <pre>java.lang.CharSequence</pre> parameter, required.
   *
   * @param key Stable ID for the model
   */
  AdvertsViewHolderBuilder id(CharSequence key);

  /**
   * <pre>java.lang.CharSequence</pre> parameter, required.
   *
   * @param key Stable ID for the model
   * @param idSuffix Suffix to apply to the ID.
   */
  AdvertsViewHolderBuilder id(CharSequence key, long idSuffix);

  /**
   * <pre>java.lang.CharSequence</pre> parameter, required.
   *
   * @param key Stable ID for the model
   * @param idSuffix Suffix to apply to the ID.
   */
  AdvertsViewHolderBuilder id(CharSequence key, CharSequence... idSuffix);

  /**
   * <pre>java.lang.Number</pre> parameter, required.
   *
   * @param ids Stable IDs for the model
   */
  AdvertsViewHolderBuilder id(Number... ids);

  /**
   * Layout resource id for this view
   */
  AdvertsViewHolderBuilder layout(int layoutRes);

  /**
   * <pre>AdvertsViewHolder.Listener</pre> parameter, required.
   *
   */
  AdvertsViewHolderBuilder listener(AdvertsViewHolder.Listener listener);

  /**
   * <pre>Item.Adverts</pre> parameter, required.
   *
   */
  AdvertsViewHolderBuilder adverts(Item.Adverts adverts);

  /**
   * <pre>RibbonDecorator</pre> parameter, required.
   *
   */
  AdvertsViewHolderBuilder ribbonDecorator(RibbonDecorator ribbonDecorator);

  /**
   * The callback that will be set as the {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
   * for this model.
   */
  AdvertsViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * <pre>OnModelBoundListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder></pre> parameter, required.
   *
   */
  AdvertsViewHolderBuilder onBind(
      OnModelBoundListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelBoundListener
      );

  /**
   * <pre>OnModelUnboundListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder></pre> parameter, required.
   *
   */
  AdvertsViewHolderBuilder onUnbind(
      OnModelUnboundListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelUnboundListener
      );

  /**
   * <pre>OnModelVisibilityStateChangedListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder></pre> parameter, required.
   *
   */
  AdvertsViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelVisibilityStateChangedListener
      );

  /**
   * <pre>OnModelVisibilityChangedListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder></pre> parameter, required.
   *
   */
  AdvertsViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvertsViewHolder_, AdvertsViewHolder.ViewHolder> onModelVisibilityChangedListener
      );
}
