/*
 * Chained setters for an input row model; each returns the builder so calls can be strung
 * together.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface InputModelBuilder {
  InputModelBuilder idFromText(@Nullable CharSequence key);

  InputModelBuilder input(@NonNull PelleMexItem.Input input);

  InputModelBuilder listener(@NonNull InputModel.InputListener2 listener);
}
