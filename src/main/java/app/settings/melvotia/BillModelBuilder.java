/*
 * Fluent setter contract for a bill row model: each call sets one property and returns the builder
 * so calls can chain.
 */
package app.settings.melvotia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melvotia.MelvoTiaItem;

public interface BillModelBuilder {

  BillModelBuilder item(@NonNull MelvoTiaItem.Bill item);

  BillModelBuilder withId(@Nullable CharSequence id);

  BillModelBuilder listener(@NonNull PaymentBillModel.BillListener listener);
}
