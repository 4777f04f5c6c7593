/*
 * Chainable setter contract for a divider model's Epoxy id.
 */
package app.filter.items;

import androidx.annotation.Nullable;

public interface DividerModelBuilder {

  DividerModelBuilder setDividerId(@Nullable CharSequence id);
}
