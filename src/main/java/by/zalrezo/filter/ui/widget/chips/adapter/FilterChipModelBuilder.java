/*
 * Chainable setter interface for a filter chip model: each method sets one property (id, chip,
 * listener or filter type) and returns the builder for the next call.
 */
package by.zalrezo.filter.ui.widget.chips.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.FilterConfig;

import by.zalrezo.filter.ui.widget.chips.data.FilterChips;

public interface FilterChipModelBuilder {
  FilterChipModelBuilder setId(@Nullable CharSequence id);

  FilterChipModelBuilder chip(@NonNull FilterChips.Chip chip);

  FilterChipModelBuilder listener(@NonNull FilterChipModel2.ChipListener listener);

  FilterChipModelBuilder filterType(@NonNull FilterConfig.FilterType filterType);
}
