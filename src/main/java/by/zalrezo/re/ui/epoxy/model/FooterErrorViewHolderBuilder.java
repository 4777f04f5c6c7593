package by.zalrezo.re.ui.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link FooterErrorViewHolder_}.
 *
 */
public interface FooterErrorViewHolderBuilder {
    /**
     * Set the listener that will be called when the model is bound to a view
     * This can be used (along with onVisibilityChanged) to trigger analytics event or dynamic UI changes
     *
     * <p>
     * Note: An event will only be posted if it is bound to a view that is attached to a window.
     * Otherwise it would be bound, your callback would be called, and the view would immediately be removed (without
     * being bound) because it isn't attached.
     * <p>
     * Warning: This will override the model's equality implementation.
     * <p>
     * Warning: You should avoid keeping a strong reference to the view passed into this callback, as this could cause a
     * memory leak. The view may still be referenced if the model is bound to the view for the lifetime of the adapter,
     * and you keep a reference to the view, it cannot be garbage collected.
     * <p>
     * If you do keep a reference to the view the view and use it outside the scope of the callback you should clear it in the
     * onModelUnbound method
     *
     * @param listener The listener to read events from
     * @see #onUnbind(OnModelUnboundListener)
     * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
     * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
     */

    FooterErrorViewHolderBuilder onBind(OnModelBoundListener<FooterErrorViewHolder_, View> listener);

    /**
     * Set a listener that will be called when the model is unbound from a view
     * This can be used to clean up and resources that were used when the model was bound
     *
     * <p>
     * Note: An event will only be posted if it is bound to a view that is attached to a window.
     * Otherwise it would be bound, your callback would be called, and the view would immediately be removed (without
     * being bound) because it isn't attached.
     * <p>
     * Warning: This will override the model's equality implementation.
     * <p>
     * Warning: You should avoid keeping a strong reference to the view passed into this callback, as this could cause a
     * memory leak. The view may still be referenced if the model is bound to the view for the lifetime of the adapter,
     * and you keep a reference to the view, it cannot be garbage collected.
     * <p>
     * If you do keep a reference to the view the view and use it outside the scope of the callback you should clear your
     * reference in the onModelUnbound method
     *
     * @param listener The listener to read events from
     * @see #onBind(OnModelBoundListener)
     */

    FooterErrorViewHolderBuilder onUnbind(OnModelUnboundListener<FooterErrorViewHolder_, View> listener);

    /**
     * Set the listener that will be called when the model becomes visible (shown to the user) or when the amount
     * of the model shown to the user changes  (see {@link OnModelVisibilityChangedListener} for more details on visibility events)
     * This can be used  (along with onBind) to trigger analytics event or dynamic UI changes
     *
     * <p>
     * This is only called if the model is bound to a view that is attached to a window
     * <p>
     * Note: these callbacks should be as small as possible as they will likely be called every frame during scroll so as
     * not to cause jank
     * <p>
     * Warning: This will override the model's equality implementation.
     * <p>
     * Warning: You should avoid keeping a strong reference to the view passed into this callback, as this could cause a
     * memory leak. The view may still be referenced if the model is bound to the view for the lifetime of the adapter,
     * and you keep a reference to the view, it cannot be garbage collected.
     * <p>
     * If you do keep a reference to the view make sure to clear it in the onBind and / or onUnbind callbacks
     * <p>
     *
     * @param listener The listener to read events from
     * @see #onBind(OnModelBoundListener)
     * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
     */

    FooterErrorViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FooterErrorViewHolder_, View> listener);

    /**
     * Set the listener that will be called when the models visibility state changes.
     * See {@link OnModelVisibilityStateChangedListener} for more details.
     * <p>
     * This is only called if the model is bound to a view that is attached to a window
     * <p>
     * <p>
     * Warning: This will override the model's equality implementation.
     * <p>
     * Warning: You should avoid keeping a strong reference to the view passed into this callback, as this could cause a
     * memory leak. The view may still be referenced if the model is bound to the view for the lifetime of the adapter,
     * and you keep a reference to the view, it cannot be garbage collected.
     * <p>
     * If you do keep a reference to the view make sure to clear it in the onBind and / or onUnbind callbacks
     * <p>
     *
     * @param listener The listener to read events from
     * @see #onBind(OnModelBoundListener)
     * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
     * @see OnModelVisibilityStateChangedListener#onVisibilityStateChanged(EpoxyModel, Object, int)
     */

    FooterErrorViewHolderBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<FooterErrorViewHolder_, View> listener);

    /**
     * Sets a click listener for this model.
     */
    FooterErrorViewHolderBuilder onClick(View.OnClickListener listener);

    /**
     * Set the ViewHolder listener to propagate click
     *
     * @param listener to receive the onCLick event from ViewHolder
     */
    FooterErrorViewHolderBuilder listener(FooterErrorViewHolder.Listener listener);

    /**
     * A span size lookup is used for measuring models that are bigger than a single item. For regular models,
     * which are only a single span size and height, there is no need to use this.
     */

    FooterErrorViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * A view type used by the recycler pool. By default, the layout of the model is used for this. If your model
     * sometimes inflates a different view at runtime this should be changed as needed to prevent the recycler from
     * having to rebind and rebuild views all the time.
     */

    FooterErrorViewHolderBuilder layout(int layoutRes);

    /**
     * The default id for this model is based on its position in the list of models. This means that if a different model is at the
     * same position in two lists, it will retain the same id. Set this if you would like an explicit id to be used instead.
     * <p>
     * IDs must be unique and stable across changes so a given model can be identified.
     *
     * @param id A unique and stable id that should identify this model
     */

    FooterErrorViewHolderBuilder id(long id);

    /**
     * The default id for this item is based on its order within other models.
     * This means that if a different model is at the same position in two lists, it will retain the same id.
     * Set this if you would like an explicit id to be used instead.
     *
     *  <p>Multiple parameters are available in order to reduce the likelihood of collisions between ids.
     */

    FooterErrorViewHolderBuilder id(long id1, long id2);

    /**
     * Set a string id for this item, which should be unique and stable across items to be able to identify the item
     */

    @SuppressWarnings("UnusedReturnValue")
    FooterErrorViewHolderBuilder id(CharSequence key);

    /**
     * The default id for this item is based on its order within other models. Set this if you would like an explicit id
     * to be used instead.
     *
     *  <p>Multiple parameters are available in order to reduce the likelihood of collisions between ids.
     */


    FooterErrorViewHolderBuilder id(CharSequence key, long id);

    /**
     * Set an integer id for this item, which should be unique and stable across items to be able to identify the item
     */

    FooterErrorViewHolderBuilder id(Number... id);

    /**
     * Set a string id for this item, which should be unique and stable across items to be able to identify the item
     */

    FooterErrorViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set the number of spans that this view will occupy in a GridLayoutManager. This defaults to 1
     * if not set. A span size lookup can be set on the layout manager, or
     * {@link #spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)} can be implemented for more complicated grid setups.
     *
     * @param spanSize This should be between 1 and the max number of spans the GridLayoutManager supports.
     */
    FooterErrorViewHolderBuilder span(int spanSize);
}
