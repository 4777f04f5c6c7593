/*
 * Declares the chainable setters used to configure a MapSectionModel_: map visibility, top and
 * bottom geo-box coordinate pairs, the list of advert coordinate pairs, a listener and a text id.
 */
package app.listing.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.Pair;

/**
 * A builder interface to set attributes on {@link MapSectionModel_} instances.
 */
public interface MapSectionModelBuilder {
  MapSectionModelBuilder topGeoBoxCoordinates(@Nullable Pair<Double, Double> topGeoBoxCoordinates);

  MapSectionModelBuilder advertsCoordinates(@NonNull List<Pair<Double, Double>> advertsCoordinates);

  MapSectionModelBuilder idText(@Nullable CharSequence key);

  MapSectionModelBuilder listener2(@NonNull MapSectionModel.MapSectionListener2 listener);

  /**
   * MapSectionModel_ stores this value as the parent's visible flag.
   */
  MapSectionModelBuilder showMap(boolean showMap);

  MapSectionModelBuilder bottomGeoBoxCoordinates(@Nullable Pair<Double, Double> bottomGeoBoxCoordinates);
}
