package by.zalrezo.adview.ui.adapter.model.header;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generated controllers to use when building models in their buildModels methods.
 */
public interface AVHeaderModelBuilder {

  /**
   * @param key The stable id for this model
   */
  AVHeaderModelBuilder id(CharSequence key);

  /**
   * @param key The stable id for this model
   */
  AVHeaderModelBuilder id(CharSequence key, long identifier);

  /**
   * @param key The stable id for this model
   */
  AVHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param id The stable id for this model
   */
  AVHeaderModelBuilder id(long id);

  /**
   * @param id1 The stable id for this model
   */
  AVHeaderModelBuilder id(long id1, long id2);

  /**
   * @param ids The stable id for this model
   */
  AVHeaderModelBuilder id(Number... ids);

  /**
   * Sets the layout to be inflated for this model.
   *
   * @param layoutRes The resource of the layout to inflate.
   */
  AVHeaderModelBuilder layout(int layoutRes);

  /**
   * Add a listener that will be called when this model is bound to a view.
   *
   * @param listener model will be bound callback
   */
  AVHeaderModelBuilder onBind(OnModelBoundListener<AVHeaderModel_, HeaderHolder> listener);

  /**
   * Add a listener that will be called when this model is unbound from a view.
   *
   * @param listener model unbound callback
   */
  AVHeaderModelBuilder onUnbind(OnModelUnboundListener<AVHeaderModel_, HeaderHolder> listener);

  /**
   * Add a listener that will be called when this models visibility state changes.
   */
  AVHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVHeaderModel_, HeaderHolder> listener);

  /**
   * Add a listener that will be called when this models visible size changes.
   */
  AVHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AVHeaderModel_, HeaderHolder> listener);

  /**
   * Sets a callback that overrides how many spans this model takes up.
   */
  AVHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Stores the advert that the header binds; equals and hashCode on the model compare it by value,
   * so a changed advert makes the model count as changed.
   */
  AVHeaderModelBuilder advert(AdvertAV advert);

  /**
   * Marks the advert as a favorite; this flag takes part in equality, so toggling it causes a
   * rebind of the header.
   */
  AVHeaderModelBuilder isFavorite(boolean isFavorite);

  /**
   * Controls whether the favorite control is offered at all; reset returns it to false.
   */
  AVHeaderModelBuilder showFavorite(boolean showFavorite);

  /**
   * Only whether a listener is set affects equality, so swapping one listener for another does not
   * by itself trigger a rebind.
   */
  AVHeaderModelBuilder listener(AVHeaderModel.Listener listener);
}
