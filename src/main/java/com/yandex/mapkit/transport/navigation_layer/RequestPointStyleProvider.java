package com.yandex.mapkit.transport.navigation_layer;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.yandex.mapkit.RequestPointType;
import com.yandex.mapkit.styling.PlacemarkStyle;

/**
 * Accepts style object and modifies it.
 */
public interface RequestPointStyleProvider {
    /**
     *
     * @param point_index RequestPointView placemark index in the request route.
     * @param total_points_count total number of shown route placemarks.
     * @param type request point type.
     * @param zoom current mapview zoom value.
     * @param selected selection state for this route.
     * @param route_selected selection state for route this placemark belongs to.
     * @param style style to be modified or replaced.
     */
    @UiThread
    void provideIconsStyle(
            int point_index,
            int total_points_count,
            @NonNull RequestPointType type,
            float zoom,
            boolean selected,
            boolean route_selected,
            @NonNull PlacemarkStyle style);
}
