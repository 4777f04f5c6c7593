package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.data.AdvertAV;

/**
 * Chainable setters for a map section row; each returns the builder so calls can be strung
 * together.
 */
public interface MapSectionModelBuilder {

    MapSectionModelBuilder setId(@Nullable CharSequence key);

    MapSectionModelBuilder setListener(@NonNull AbstractMapSectionModel.MapSectionListener listener);

    MapSectionModelBuilder setAdvert(@NonNull AdvertAV advert);
}
