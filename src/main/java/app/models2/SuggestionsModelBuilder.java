package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

/**
 * Chainable setup for a suggestions row; the text id method is withId.
 */
public interface SuggestionsModelBuilder {
  SuggestionsModelBuilder withId(@Nullable CharSequence key);

  SuggestionsModelBuilder setListener(@NonNull SuggestionsModel.SuggestionsListener listener);

  SuggestionsModelBuilder setSuggestionsItem(@NonNull PelleMexItem.Suggestions2 suggestionsItem);
}
