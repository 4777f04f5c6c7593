/*
 * Chainable setters for the saved search row model, each returning the builder so one expression
 * can set up a row. The id overloads give the row its identity from numbers or strings,
 * savedSearchItem and listener supply what it shows and whom it notifies, and the on… methods
 * attach Epoxy lifecycle callbacks typed to the generated model and its view holder.
 */
package by.zalrezo.saved.search.ui.adapter.viewholder;

import by.zalrezo.saved.search.ui.data.SavedSearchItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on SavedSearchItemViewHolder by calling methods corresponding to properties on the model.
 */
public interface SavedSearchItemViewHolderBuilder {
  SavedSearchItemViewHolderBuilder id(long id);

  SavedSearchItemViewHolderBuilder id(long id1, long id2);

  SavedSearchItemViewHolderBuilder id(CharSequence key);

  SavedSearchItemViewHolderBuilder id(CharSequence key, long id);

  /**
   * Several keys together form one id, so rows can be told apart by a combination of strings.
   */
  SavedSearchItemViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  SavedSearchItemViewHolderBuilder id(Number... key);

  SavedSearchItemViewHolderBuilder layout(int layout);

  SavedSearchItemViewHolderBuilder savedSearchItem(SavedSearchItem savedSearchItem);

  SavedSearchItemViewHolderBuilder listener(SavedSearchItemViewHolder.Listener listener);

  /**
   * Called with the model and its holder each time Epoxy binds the row to a view.
   */
  SavedSearchItemViewHolderBuilder onBind(OnModelBoundListener<SavedSearchItemViewHolder_, SavedSearchItemViewHolder.ViewHolder> listener);

  SavedSearchItemViewHolderBuilder onUnbind(OnModelUnboundListener<SavedSearchItemViewHolder_, SavedSearchItemViewHolder.ViewHolder> listener);

  SavedSearchItemViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SavedSearchItemViewHolder_, SavedSearchItemViewHolder.ViewHolder> listener);

  /**
   * Reports visibility states, such as visible or focused, rather than the visible size and
   * fraction onVisibilityChanged gives.
   */
  SavedSearchItemViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SavedSearchItemViewHolder_, SavedSearchItemViewHolder.ViewHolder> listener);

  SavedSearchItemViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
