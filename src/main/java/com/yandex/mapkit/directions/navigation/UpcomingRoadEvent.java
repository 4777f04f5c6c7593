/*
 * Read-only view of a road event ahead on the route: where it is on the route, the event itself,
 * and an optional speed-limit status.
 */
package com.yandex.mapkit.directions.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.directions.driving.Event;
import com.yandex.mapkit.navigation.RoutePosition;

public interface UpcomingRoadEvent {
    @NonNull
    public RoutePosition getPosition();

    @NonNull
    public Event getEvent();

    @Nullable
    public SpeedLimitStatus getSpeedLimitStatus();
}
