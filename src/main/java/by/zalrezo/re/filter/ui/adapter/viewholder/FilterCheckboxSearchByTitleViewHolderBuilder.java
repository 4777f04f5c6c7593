/*
 * Declares the chainable setters for a model of FilterCheckboxSearchByTitleViewHolder, each
 * returning the builder so calls can be joined in one expression. The callback setters take the
 * concrete model FilterCheckboxSearchByTitleViewHolder_ and its ViewHolder as type arguments,
 * tying this interface to that class.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import by.zalrezo.re.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FilterCheckboxSearchByTitleViewHolderBuilder
{

    /**
     * The six id overloads accept a single number, two numbers, one or more strings, a string with
     * a number, or any count of numbers.
     */
    FilterCheckboxSearchByTitleViewHolderBuilder id( long id );


    FilterCheckboxSearchByTitleViewHolderBuilder id( long id1, long id2 );


    FilterCheckboxSearchByTitleViewHolderBuilder id( CharSequence key );


    FilterCheckboxSearchByTitleViewHolderBuilder id( CharSequence key1, CharSequence... keys );


    FilterCheckboxSearchByTitleViewHolderBuilder id( CharSequence key, long id );


    FilterCheckboxSearchByTitleViewHolderBuilder id( Number... ids );


    FilterCheckboxSearchByTitleViewHolderBuilder layout( int layoutRes );


    FilterCheckboxSearchByTitleViewHolderBuilder spanSizeOverride( EpoxyModel.SpanSizeOverrideCallback spanSizeOverride );


    /**
     * Takes only the FilterItem.SearchByTitle kind of item, so a different kind of filter item
     * cannot be passed here.
     */
    FilterCheckboxSearchByTitleViewHolderBuilder filterItem(
            FilterItem.SearchByTitle filterItem );


    FilterCheckboxSearchByTitleViewHolderBuilder
    listener( FilterCheckboxSearchByTitleViewHolder.Listener listener );

    /**
     * The four callback setters take listeners typed to the concrete model and its ViewHolder, so
     * a callback receives those types directly.
     */
    FilterCheckboxSearchByTitleViewHolderBuilder onBind(
            OnModelBoundListener<FilterCheckboxSearchByTitleViewHolder_, FilterCheckboxSearchByTitleViewHolder.ViewHolder> onModelBoundListener );


    FilterCheckboxSearchByTitleViewHolderBuilder onUnbind(
            OnModelUnboundListener<FilterCheckboxSearchByTitleViewHolder_, FilterCheckboxSearchByTitleViewHolder.ViewHolder> onModelUnboundListener );


    FilterCheckboxSearchByTitleViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FilterCheckboxSearchByTitleViewHolder_, FilterCheckboxSearchByTitleViewHolder.ViewHolder> onModelVisibilityStateChangedListener );


    FilterCheckboxSearchByTitleViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<FilterCheckboxSearchByTitleViewHolder_, FilterCheckboxSearchByTitleViewHolder.ViewHolder> onModelVisibilityChangedListener );

}
