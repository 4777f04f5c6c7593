/*
 * Chainable builder for the search-by-title model: each setter returns the builder and sets the
 * row data, the Epoxy id or the listener.
 */
package app.filter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builder interface of {@link SearchByTitleViewModel}.
 */
public interface SearchTitleModelBuilder {

  SearchTitleModelBuilder setTitleData(@NonNull SearchByTitleModel.SearchByTitleData titleData);

  SearchTitleModelBuilder setTitleId(@Nullable CharSequence id);

  SearchTitleModelBuilder setListener(
      @NonNull SearchByTitleModel.SearchByTitleListener listener);
}
