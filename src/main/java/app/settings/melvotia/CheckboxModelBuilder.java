/*
 * Fluent setter contract for a checkbox row model, where each setter returns the builder so item,
 * listener and id calls can chain.
 */
package app.settings.melvotia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melvotia.MelvoTiaItem;

public interface CheckboxModelBuilder {

  CheckboxModelBuilder item(@NonNull MelvoTiaItem.Checkbox item);

  CheckboxModelBuilder listener(@NonNull CheckboxModel.CheckboxListener listener);

  CheckboxModelBuilder withId(@Nullable CharSequence id);
}
