/*
 * Declares the chainable setters a controller uses to set up the search query row: ids, layout,
 * span size, the query text, its listener, and the bind, unbind and visibility callbacks.
 * FilterSearchViewHolder_ implements it and returns itself from each call.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for the search query row model; each method returns the builder so
 * calls can be strung together.
 */
public interface FilterSearchViewHolderBuilder
{

    FilterSearchViewHolderBuilder id( long id );


    FilterSearchViewHolderBuilder id( long id1, long id2 );


    FilterSearchViewHolderBuilder id( CharSequence key );


    /**
     * Every id overload reduces its keys to the model's single long id, so rows built from the
     * same keys get the same id and are matched across rebuilds.
     */
    FilterSearchViewHolderBuilder id( CharSequence key1, CharSequence... keys );


    FilterSearchViewHolderBuilder id( CharSequence key, long id );


    FilterSearchViewHolderBuilder id( Number... ids );


    FilterSearchViewHolderBuilder layout( int layoutRes );


    FilterSearchViewHolderBuilder spanSizeOverride( EpoxyModel.SpanSizeOverrideCallback spanSizeOverride );


    FilterSearchViewHolderBuilder searchQuery(
            String searchQuery );


    /**
     * The listener gets each edit and the field taking focus; equality only looks at whether one
     * is set.
     */
    FilterSearchViewHolderBuilder
    listener( FilterSearchViewHolder.Listener listener );

    FilterSearchViewHolderBuilder onBind(
            OnModelBoundListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> onModelBoundListener );


    FilterSearchViewHolderBuilder onUnbind(
            OnModelUnboundListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> onModelUnboundListener );


    FilterSearchViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> onModelVisibilityStateChangedListener );


    FilterSearchViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<FilterSearchViewHolder_, FilterSearchViewHolder.ViewHolder> onModelVisibilityChangedListener );

}
