package com.yandex.mapkit.transport.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Receives events about current route and location changed.
 */
public interface GuidanceListener {

    /**
     * Called whenever current route changed.
     */
    @UiThread
    void onCurrentRouteChanged(@NonNull RouteChangeReason reason);

    /**
     * Called whenever current route destination point is reached.
     */
    @UiThread
    void onCurrentRouteFinished();

    /**
     * Called whenever current route lost.
     */
    @UiThread
    void onCurrentRouteLost();

    /**
     * Called whenever location changed.
     */
    @UiThread
    void onLocationChanged();

    /**
     * Called when the user reaches the current route request point.
     */
    @UiThread
    void onReachedRequestPoint();

    /**
     * Called whenever the user returns to the current route.
     */
    @UiThread
    void onReturnedToRoute();

}
