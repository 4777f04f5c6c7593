package com.yandex.mapkit.transport.navigation_layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.yandex.mapkit.styling.ArrowStyle;
import com.yandex.mapkit.styling.PolylineStyle;
import com.yandex.mapkit.transport.masstransit.ConstructionID;
import com.yandex.mapkit.transport.masstransit.Line;
import com.yandex.mapkit.transport.masstransit.TransportType;

/**
 * Accepts style object and modifies it.
 */
public interface RouteViewStyleProvider {
    /**
     * Provide styles for route objects.
     * @param selected current selection state for the route.
     * @param isCurrent true if this route is current, false otherwise
     * @param routeStyle route style to be modified or replaced.
     */
    @UiThread
    void provideRouteStyle(boolean selected, boolean isCurrent, @NonNull RouteStyle routeStyle);

    /**
     * Provide styles for maneuver arrows.
     * @param selected current selection state for the route.
     * @param isCurrent true if this route is current, false otherwise
     * @param arrowStyle arrow style to be modified or replaced.
     */
    @UiThread
    void provideManeuverStyle(boolean selected, boolean isCurrent, @NonNull ArrowStyle arrowStyle);

    /**
     * Provide styles for transport segments.
     * @param transportType type of current segment: Bus, Train, etc
     * @param lineStyle line style for transport segment, may be null.
     * @param selected current selection state for the route.
     * @param isCurrent true if this route is current, false otherwise
     * @param polylineStyle polyline style to be modified or replaced.
     */
    @UiThread
    void provideTransportPolylineStyle(
            @NonNull TransportType transportType,
            @Nullable Line.Style lineStyle,
            boolean selected,
            boolean isCurrent,
            @NonNull PolylineStyle polylineStyle);

    /**
     * Provide styles for transfer segments.
     * @param selected current selection state for the route.
     * @param isCurrent true if this route is current, false otherwise
     * @param polylineStyle polyline style to be modified or replaced.
     */
    @UiThread
    void provideTransferPolylineStyle(boolean selected, boolean isCurrent, @NonNull PolylineStyle polylineStyle);

    /**
     * Provide styles for fitness segments.
     * @param id construction id of the segment.
     * @param selected current selection state for the route.
     * @param isCurrent true if this route is current, false otherwise
     * @param polylineStyle polyline style to be modified or replaced.
     */
    @UiThread
    void provideFitnessPolylineStyle(
            @NonNull ConstructionID id,
            boolean selected,
            boolean isCurrent,
            @NonNull PolylineStyle polylineStyle);
}
