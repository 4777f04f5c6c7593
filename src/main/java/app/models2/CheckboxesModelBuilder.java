/*
 * Declares the chainable setters a controller uses to configure a checkboxes row: an id from text,
 * a listener and the checkboxes item.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface CheckboxesModelBuilder {
  CheckboxesModelBuilder withId(@Nullable CharSequence key);

  CheckboxesModelBuilder listener(@NonNull CheckboxesModel.CheckboxesListener listener);

  CheckboxesModelBuilder checkboxesItem(@NonNull PelleMexItem.Checkboxes checkboxesItem);
}
