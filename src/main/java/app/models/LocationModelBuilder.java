/*
 * Chainable setters for the location model: location, listener and a single-key id; LocationModel
 * implements each by returning itself.
 */
package app.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import settings.contact.form.FormItem;

public interface LocationModelBuilder {
    LocationModelBuilder location(@NonNull FormItem.Location location);

    LocationModelBuilder listener(@NonNull LocationModel_.LocationListener listener);

    LocationModelBuilder id(@Nullable CharSequence key);
}
