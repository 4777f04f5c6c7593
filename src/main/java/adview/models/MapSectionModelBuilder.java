/*
 * Declares the chainable setters that MapSectionModel_ implements: an id, a listener and the
 * AdvertAV to show, each returning the builder.
 */
package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.data.AdvertAV;

public interface MapSectionModelBuilder {

    MapSectionModelBuilder setId(@Nullable CharSequence key);

    MapSectionModelBuilder listener(@NonNull MapSectionModel.MapSectionListener listener);

    MapSectionModelBuilder advert(@NonNull AdvertAV advert);
}
