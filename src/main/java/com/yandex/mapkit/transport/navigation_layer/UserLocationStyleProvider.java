package com.yandex.mapkit.transport.navigation_layer;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Accepts style object and modifies it.
 */
public interface UserLocationStyleProvider {
    /**
     *
     * @param zoom current mapview zoom value.
     * @param current true if the user location view corresponds to the current route, false otherwise.
     * @param style style to be modified or replaced.
     */
    @UiThread
    void provideIconStyle(
            float zoom,
            boolean current,
            @NonNull UserLocationIconStyle style);

    /**
     * provide styles for user accuracy circle.
     * @param current true if the accuracy view corresponds to the current route, false otherwise.
     * @param style style to be modified or replaced.
     */
    @UiThread
    void provideAccuracyCircleStyle(
            boolean current,
            @NonNull AccuracyCircleStyle style);
}
