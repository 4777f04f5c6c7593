/*
 * Chained setters for the buy button promo model: an id key, a BuyButtonListener and a
 * BuyButtonData.
 */
package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AVBuyButtonPromoModelBuilder {

  AVBuyButtonPromoModelBuilder idFluent(@Nullable CharSequence key);

  AVBuyButtonPromoModelBuilder setListener2(@NonNull BuyButtonModel.BuyButtonListener listener);

  AVBuyButtonPromoModelBuilder setData(@NonNull BuyButtonModel.BuyButtonData data);
}
