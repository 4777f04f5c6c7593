package app.listing.epoxy;

import androidx.annotation.Nullable;

/**
 * A builder interface to set attributes on {@link RecentAdvertsTitleModel} instances.
 */
public interface RecentAdvertsTitleModelBuilder {
  /**
   * The only property here is the id; the title model has no attributes of its own.
   */
  RecentAdvertsTitleModelBuilder idText(@Nullable CharSequence key);
}
