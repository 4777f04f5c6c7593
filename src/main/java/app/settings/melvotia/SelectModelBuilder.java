/*
 * Fluent setter contract for a select row model; each setter returns the builder so that calls
 * chain.
 */
package app.settings.melvotia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melvotia.MelvoTiaItem;

public interface SelectModelBuilder {

  SelectModelBuilder item(@NonNull MelvoTiaItem.Select item);

  SelectModelBuilder listener(@NonNull SelectModel.SelectListener listener);

  SelectModelBuilder withId(@Nullable CharSequence id);
}
