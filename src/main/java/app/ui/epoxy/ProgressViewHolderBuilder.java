package app.ui.epoxy;

import androidx.annotation.Nullable;

/**
 * A builder interface for creating {@link ProgressViewHolder} models.
 */
public interface ProgressViewHolderBuilder {

  /**
   * Set the id for this model.
   */
  ProgressViewHolderBuilder stringId(@Nullable CharSequence id);
}
