package app.ui.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A builder interface for creating {@link ErrorViewHolder} models.
 */
public interface ErrorViewHolderBuilder {

  /**
   * Set the id for this model.
   */
  ErrorViewHolderBuilder stringId(@Nullable CharSequence id);

  /**
   * Sets the retry listener of this model.
   */
  ErrorViewHolderBuilder listener(
      @NonNull final FooterErrorModel.RetryListener listener);
}
