package by.zalrezo.re.filter.ui.location.adapter.viewholder;

import by.zalrezo.re.filter.ui.location.data.LocationEntity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on the LocationEntityViewHolder instance.
 *
 */
public interface LocationEntityViewHolderBuilder {

    /**
     * Add an id to reuse attributes from previous models. This is typically done automatically when a model is
     * added in {@link com.airbnb.epoxy.EpoxyController#buildModels()}. A synthetic id will be set automatically,
     * so this method would only be called if you want some other custom id system.
     *
     * @param id A model id is a long value to identify models across rebinds and, more importantly, correlating changes
     *           in the model between changesets. Diffing is used to only notify changed item. In the case of animations,
     *           updated view components are also determined by the change in id.
     *           <p>
     *           If not specified, an id is automatically determined based on the position of the model in the EpoxyController
     *           adapter. Additionally, if multiple models added at the same position have the same view type and
     *           have ids set, then their order in the model group will be used to determine their id.
     *           <p>
     *           However, if the models are in a potentially changing dataset, then the adapter positions cannot be counted
     *           on to be stable between changesets. In that case, you can manually supply an explicit and permanent id.
     *           You can use hashcode if you have some item wrapper that stores an object and displays it in a model,
     *           or perhaps a database cursor with the position updated. But this is all up to you.
     */
    LocationEntityViewHolderBuilder id(long id);

    /**
     * Add an id to reuse attributes from previous models. This is typically done automatically when a model is
     * added in {@link com.airbnb.epoxy.EpoxyController#buildModels()}. A synthetic id will be set automatically,
     * so this method would only be called if you want some other custom id system.
     *
     * @param id A model id is a long value to identify models across rebinds and, more importantly, correlating changes
     *           in the model between changesets. Diffing is used to only notify changed item. In the case of animations,
     *           updated view components are also determined by the change in id.
     *           <p>
     *           If not specified, an id is automatically determined based on the position of the model in the EpoxyController
     *           adapter. Additionally, if multiple models added at the same position have the same view type and
     *           have ids set, then their order in the model group will be used to determine their id.
     *           <p>
     *           However, if the models are in a potentially changing dataset, then the adapter positions cannot be counted
     *           on to be stable between changesets. In that case, you can manually supply an explicit and permanent id.
     *           You can use hashcode if you have some item wrapper that stores an object and displays it in a model,
     *           or perhaps a database cursor with the position updated. But this is all up to you.
     */
    LocationEntityViewHolderBuilder id(long id, long idSecondary);

    /**
     * Add an id to reuse attributes from previous models. This is typically done automatically when a model is
     * added in {@link com.airbnb.epoxy.EpoxyController#buildModels()}. A synthetic id will be set automatically,
     * so this method would only be called if you want some other custom id system.
     *
     * @param id String id, to be internally hashed.
     */
    LocationEntityViewHolderBuilder id(CharSequence id);

    /**
     * Add an id to reuse attributes from previous models. This is typically done automatically when a model is
     * added in {@link com.airbnb.epoxy.EpoxyController#buildModels()}. A synthetic id will be set automatically,
     * so this method would only be called if you want some other custom id system.
     *
     * @param key    String key, to be internally hashed
     * @param suffix String suffixes, to be internally hashed
     */
    LocationEntityViewHolderBuilder id(CharSequence key, CharSequence... suffix);

    /**
     * Add an id to reuse attributes from previous models. This is typically done automatically when a model is
     * added in {@link com.airbnb.epoxy.EpoxyController#buildModels()}. A synthetic id will be set automatically,
     * so this method would only be called if you want some other custom id system.
     *
     * @param suffix String suffix, to be internally hashed
     * @param id     Long id
     */
    LocationEntityViewHolderBuilder id(CharSequence suffix, long id);

    /**
     * Add an id to reuse attributes from previous models. This is typically done automatically when a model is
     * added in {@link com.airbnb.epoxy.EpoxyController#buildModels()}. A synthetic id will be set automatically,
     * so this method would only be called if you want some other custom id system.
     *
     * @param ids Long ids that will be internally hashed together into one.
     */
    LocationEntityViewHolderBuilder id(Number... ids);

    /**
     * Sets a different layout for this model.
     * This is useful for layouts that only differ in small ways where it is not necessary to create an entirely new model.
     *
     * @param layoutRes The layout to use for this model.
     */
    LocationEntityViewHolderBuilder layout(int layoutRes);

    /**
     * Stores the callback the bound row reports to; equality and hashing only check whether it is
     * set, so swapping one listener for another does not count as a model change and triggers no
     * rebind.
     */
    LocationEntityViewHolderBuilder listener(LocationEntityViewHolder.Listener listener);

    /**
     * The entity shown by this row; it takes part in equality through its own equals, so a changed
     * entity makes the diff rebind the row.
     */
    LocationEntityViewHolderBuilder locationEntity(LocationEntity locationEntity);

    /**
     * Selects between single and multiple choice behaviour for this row; the value is part of
     * equality, so toggling it rebinds the view.
     */
    LocationEntityViewHolderBuilder multiselect(boolean multiselect);

    /**
     * Marks the row as currently selected; part of equality and hashing, so flipping it for one
     * item rebinds only that item after diffing.
     */
    LocationEntityViewHolderBuilder isChosen(boolean isChosen);

    /**
     * Allows the model to change the span size dynamically. This is only supported for models used in a GridLayoutManager.
     * The callback provides the total span count for the grid and should return the number of spans the model will take.
     */
    LocationEntityViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Add a listener to be executed when the view is bound for this model.
     */
    LocationEntityViewHolderBuilder onBind(OnModelBoundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelBoundListener);

    /**
     * Add a listener to be executed when the view for this model is unbound.
     */
    LocationEntityViewHolderBuilder onUnbind(OnModelUnboundListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelUnboundListener);

    /**
     * Add a listener to be executed when the visibility state of the view for this model changes.
     */
    LocationEntityViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityStateChangedListener);

    /**
     * Add a listener to be executed when the visible area of the view for this model changes.
     */
    LocationEntityViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LocationEntityViewHolder_, LocationEntityViewHolder.ViewHolder> onModelVisibilityChangedListener);
}
