/*
 * Declares chainable setters for a split-tabs model: its ListingItem.SplitTabs data, its
 * SplitTabsModel.SplitTabsListener and a text id, each returning the builder.
 */
package app.listing.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.listing.ui.data.ListingItem;

public interface SplitTabsModelBuilder {
  SplitTabsModelBuilder splitTabsItem(@NonNull ListingItem.SplitTabs splitTabsItem);

  SplitTabsModelBuilder listener(@NonNull SplitTabsModel.SplitTabsListener listener);

  SplitTabsModelBuilder id(@Nullable CharSequence key);
}
