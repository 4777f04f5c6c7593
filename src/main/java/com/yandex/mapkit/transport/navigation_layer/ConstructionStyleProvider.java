package com.yandex.mapkit.transport.navigation_layer;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.yandex.mapkit.styling.PlacemarkStyle;
import com.yandex.mapkit.transport.masstransit.ConstructionID;

/**
 * Accepts style object and modifies it.
 */
public interface ConstructionStyleProvider {
    /**
     *
     * @param id construction placemark ID.
     * @param zoom current mapview zoom value.
     * @param selected selection state;
     * @param style style to be modified or replaced.
     */
    @UiThread
    void provideStyle(
            @NonNull ConstructionID id,
            float zoom,
            boolean selected,
            @NonNull PlacemarkStyle style);
}
