/*
 * Declares what a phones model can be given: a string id, a phones item and a listener, each
 * setter returning the builder for chaining.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

/**
 * Chained setters of the generated phones model.
 */
public interface PhonesBuilder {
  PhonesBuilder idFromSequence(@Nullable CharSequence key);

  PhonesBuilder phones(@NonNull PelleMexItem.Phones phones);

  PhonesBuilder listener(@NonNull PhonesModelBase.PhonesListener listener);
}
