/*
 * Chained setters for a payments and delivery model: an id key and its
 * AdViewItem.PaymentsAndDelivery data.
 */
package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.data.AdViewItem;

public interface PaymentsAndDeliveryModelBuilder {

  PaymentsAndDeliveryModelBuilder idFluent(@Nullable CharSequence key);

  PaymentsAndDeliveryModelBuilder data(@NonNull AdViewItem.PaymentsAndDelivery data);
}
