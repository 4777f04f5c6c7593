/*
 * Declares chainable setters a controller uses for a suggestions row: an id from text, a listener
 * and the suggestions item.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface SuggestionsModelBuilder {
  SuggestionsModelBuilder withId(@Nullable CharSequence key);

  SuggestionsModelBuilder listener(@NonNull SuggestionsModel.SuggestionsListener listener);

  SuggestionsModelBuilder suggestionsItem(@NonNull PelleMexItem.Suggestions suggestionsItem);
}
