/*
 * Declares the chainable setters used to configure a MultiregionWidgetModel: its listener,
 * multiregion item and DisplayView, plus a text id; each setter returns the builder.
 */
package app.listing.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.data.DisplayView;
import by.zalrezo.re.listing.ui.data.ListingItem;

/**
 * A builder interface to set attributes on {@link MultiregionWidgetModel} instances.
 */
public interface MultiregionWidgetModelBuilder {
  MultiregionWidgetModelBuilder listener(@NonNull MultiRegionModel.MultiRegionListener listener);

  /**
   * Named id rather than idText, so MultiregionWidgetModel fulfils it with its own id override.
   */
  MultiregionWidgetModelBuilder id(@Nullable CharSequence key);

  MultiregionWidgetModelBuilder multiRegionItem(@NonNull ListingItem.MultiregionWidgetItem multiregionItem);

  MultiregionWidgetModelBuilder displayView(@NonNull DisplayView displayView);
}
