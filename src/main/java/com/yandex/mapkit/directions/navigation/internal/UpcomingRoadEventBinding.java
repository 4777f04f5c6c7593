/*
 * Implements UpcomingRoadEvent by holding a NativeObject handle and declaring every getter native,
 * so no value is computed or cached on the Java side.
 */
package com.yandex.mapkit.directions.navigation.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.directions.driving.Event;
import com.yandex.mapkit.directions.navigation.SpeedLimitStatus;
import com.yandex.mapkit.directions.navigation.UpcomingRoadEvent;
import com.yandex.mapkit.navigation.RoutePosition;
import com.yandex.runtime.NativeObject;

public class UpcomingRoadEventBinding implements UpcomingRoadEvent {

    public UpcomingRoadEventBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    @NonNull
    public native RoutePosition getPosition();

    @Override
    @NonNull
    public native Event getEvent();

    @Override
    @Nullable
    public native SpeedLimitStatus getSpeedLimitStatus();

    /**
     * The class's only state; it is final, so the handle set by the constructor stays fixed for
     * the object's lifetime.
     */
    private final NativeObject nativeObject;
}
