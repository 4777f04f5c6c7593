/*
 * Holds one of two balloon kinds, a maneuver or a route summary, as a variant. Each static factory
 * rejects null and fills only its own field, so callers tell the kind apart by which getter
 * returns non-null.
 */
package com.yandex.mapkit.transport.navigation_layer.balloons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Balloon {
    private ManeuverBalloon maneuver;
    private RouteSummaryBalloon routeSummary;

    @NonNull
    public static Balloon fromManeuver(@NonNull ManeuverBalloon maneuver) {
        // A null argument fails at once instead of yielding a Balloon with both fields empty.
        if (maneuver == null) {
            throw new IllegalArgumentException("Variant value \"maneuver\" cannot be null");
        }
        Balloon balloon = new Balloon();
        balloon.maneuver = maneuver;
        return balloon;
    }

    @NonNull
    public static Balloon fromRouteSummary(@NonNull RouteSummaryBalloon routeSummary) {
        if (routeSummary == null) {
            throw new IllegalArgumentException("Variant value \"routeSummary\" cannot be null");
        }
        Balloon balloon = new Balloon();
        balloon.routeSummary = routeSummary;
        return balloon;
    }

    /**
     * Returns null when this Balloon was built with fromRouteSummary, and the reverse holds for
     * getRouteSummary.
     */
    @Nullable
    public ManeuverBalloon getManeuver() {
        return this.maneuver;
    }

    @Nullable
    public RouteSummaryBalloon getRouteSummary() {
        return this.routeSummary;
    }
}
