package app.ui.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.saved.search.ui.data.SavedSearchItem;

/**
 * A builder interface for creating {@link SavedSearchItemViewHolder} models.
 */
public interface SavedSearchItemViewHolderBuilder {

  /**
   * Set the id for this model.
   */
  SavedSearchItemViewHolderBuilder stringId(@Nullable CharSequence id);

  /**
   * Sets the saved search item of this model.
   */
  SavedSearchItemViewHolderBuilder savedSearchItem(
      @NonNull final SavedSearchItem savedSearchItem);

  /**
   * Sets the listener of this model.
   */
  SavedSearchItemViewHolderBuilder listener(
      @NonNull final SavedSearchModel.SavedSearchListener listener);
}
