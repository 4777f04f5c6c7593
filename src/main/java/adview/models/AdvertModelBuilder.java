/*
 * Declares chainable setters for a disclaimer advert model: a text id, a DisclaimerModel listener
 * and the AdViewItem.Disclaimer data, each returning the builder.
 */
package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.data.AdViewItem;

public interface AdvertModelBuilder {

    AdvertModelBuilder textId(@Nullable CharSequence id);

    AdvertModelBuilder listener(@NonNull DisclaimerModel.DisclaimerListener listener);

    AdvertModelBuilder advertData(@NonNull AdViewItem.Disclaimer advertData);
}
