/*
 * Declares chainable setters for a location row; each returns the builder, so id, listener and
 * location item fit one expression.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface LocationModelBuilder {
  LocationModelBuilder withId(@Nullable CharSequence key);

  LocationModelBuilder listener(@NonNull LocationModel.LocationListener listener);

  LocationModelBuilder setLocationItem(@NonNull PelleMexItem.Location locationItem);
}
