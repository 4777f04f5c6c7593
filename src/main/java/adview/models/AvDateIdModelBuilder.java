/*
 * Declares the chainable setters for AvDateIdModel: a text id, the hasInstallmentWithoutLabels
 * flag and the advert.
 */
package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.data.AdvertAV;

/**
 * Builder for {@link AvDateIdModel}.
 */
public interface AvDateIdModelBuilder {

    AvDateIdModelBuilder textId(@Nullable CharSequence id);

    AvDateIdModelBuilder hasInstallmentWithoutLabels(boolean flag);

    AvDateIdModelBuilder advert(@NonNull AdvertAV advert);
}
