/*
 * Declares the calls a controller uses to set up a chips row: identity, layout, span size, the
 * chips item, the row listener and four lifecycle callbacks. FilterChipsViewHolder_ implements it
 * and narrows every return type to itself.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for the filter chips row model; each method returns the builder so
 * calls can be strung together.
 */
public interface FilterChipsViewHolderBuilder
{

    /**
     * The id overloads let the key come from one or two longs, character sequences, a mix of both,
     * or numbers.
     */
    FilterChipsViewHolderBuilder id( long id );


    FilterChipsViewHolderBuilder id( long id1, long id2 );


    FilterChipsViewHolderBuilder id( CharSequence key );


    FilterChipsViewHolderBuilder id( CharSequence key1, CharSequence... keys );


    FilterChipsViewHolderBuilder id( CharSequence key, long id );


    FilterChipsViewHolderBuilder id( Number... ids );


    FilterChipsViewHolderBuilder layout( int layoutRes );


    FilterChipsViewHolderBuilder spanSizeOverride( EpoxyModel.SpanSizeOverrideCallback spanSizeOverride );


    /**
     * Takes the chips variant of FilterItem only, so other row kinds cannot be passed here.
     */
    FilterChipsViewHolderBuilder filterItem(
            FilterItem.Chips filterItem );


    FilterChipsViewHolderBuilder
    listener( FilterChipsViewHolder.Listener listener );

    /**
     * Callbacks are typed on FilterChipsViewHolder_, so they receive the concrete model and its
     * holder.
     */
    FilterChipsViewHolderBuilder onBind(
            OnModelBoundListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> onModelBoundListener );


    FilterChipsViewHolderBuilder onUnbind(
            OnModelUnboundListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> onModelUnboundListener );


    FilterChipsViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> onModelVisibilityStateChangedListener );


    FilterChipsViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<FilterChipsViewHolder_, FilterChipsViewHolder.ViewHolder> onModelVisibilityChangedListener );

}
