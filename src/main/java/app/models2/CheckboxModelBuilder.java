/*
 * Chainable setters for a checkbox row model: an id from a text key, the checkbox item and its
 * listener.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface CheckboxModelBuilder {
  CheckboxModelBuilder idFromText(@Nullable CharSequence key);

  CheckboxModelBuilder item(@NonNull PelleMexItem.Checkbox item);

  CheckboxModelBuilder listener(@NonNull CheckboxModel.CheckboxListener listener);
}
