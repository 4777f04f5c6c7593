/*
 * Chained setters for the promo model: an id key, the AvPromo item, and the listener.
 */
package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import promo3.AvPromo;

public interface AVPromoModelBuilder {

  AVPromoModelBuilder idFluent(@Nullable CharSequence key);

  AVPromoModelBuilder setItem(@NonNull AvPromo item);

  AVPromoModelBuilder setListener(@NonNull AVPromoModelBase.AVPromoListener listener);
}
