/*
 * Declares the chainable setters for a save-search button row model. Every method returns the
 * builder, so the id, layout, listener, progress flag and Epoxy lifecycle callbacks can be set in
 * one chain. The callback types are bound to SaveSearchButtonViewHolder_ and its ViewHolder, so
 * listeners receive the concrete model.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SaveSearchButtonViewHolderBuilder {
    /**
     * Each id overload sets the model's id from a different form of key: a string, a string with a
     * long, several strings, numbers, or one or two longs.
     */
    SaveSearchButtonViewHolderBuilder id(CharSequence key);

    SaveSearchButtonViewHolderBuilder id(CharSequence key, long secondaryKey);

    SaveSearchButtonViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

    SaveSearchButtonViewHolderBuilder id(Number... ids);

    SaveSearchButtonViewHolderBuilder id(long id);

    SaveSearchButtonViewHolderBuilder id(long id1, long id2);

    SaveSearchButtonViewHolderBuilder layout(int layoutRes);

    SaveSearchButtonViewHolderBuilder listener(SaveSearchButtonViewHolder.Listener listener);

    /**
     * Takes a plain boolean, so the row's progress state is either on or off.
     */
    SaveSearchButtonViewHolderBuilder showProgress(boolean showProgress);

    /**
     * The bind, unbind and visibility callbacks are typed to SaveSearchButtonViewHolder_, so this
     * builder only configures that model class.
     */
    SaveSearchButtonViewHolderBuilder onBind(OnModelBoundListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> onModelBoundListener);

    SaveSearchButtonViewHolderBuilder onUnbind(OnModelUnboundListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> onModelUnboundListener);

    SaveSearchButtonViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SaveSearchButtonViewHolder_,SaveSearchButtonViewHolder.ViewHolder> onModelVisibilityChangedListener);

    SaveSearchButtonViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SaveSearchButtonViewHolder_,SaveSearchButtonViewHolder.ViewHolder> onModelVisibilityStateChangedListener);

    SaveSearchButtonViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
