/*
 * Declares the chainable setters for a price row: a required price and listener, optional
 * square-metre and regular prices, and a CharSequence id. Each setter returns the builder so calls
 * can be chained.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface PriceViewHolderBuilder {
  PriceViewHolderBuilder withId(@Nullable CharSequence id);

  PriceViewHolderBuilder price(@NonNull PelleMexItem.Price price);

  PriceViewHolderBuilder priceSqrMeter(@Nullable PelleMexItem.PriceSqrMeter priceSqrMeter);

  PriceViewHolderBuilder regularPrice(@Nullable PelleMexItem.PriceRegular regularPrice);

  PriceViewHolderBuilder listener(@NonNull PriceViewHolder.PriceListener listener);
}
