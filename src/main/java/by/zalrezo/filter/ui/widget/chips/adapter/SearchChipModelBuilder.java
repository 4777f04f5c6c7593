/*
 * Chainable setters for a search chip model: id, chip and a RemovableChipListener, each returning
 * the builder for the next call.
 */
package by.zalrezo.filter.ui.widget.chips.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.widget.chips.data.FilterChips;

public interface SearchChipModelBuilder {
  SearchChipModelBuilder setId(@Nullable CharSequence id);

  SearchChipModelBuilder chip(@NonNull FilterChips.Chip chip);

  SearchChipModelBuilder listener(@NonNull RemovableChipModel.RemovableChipListener listener);
}
