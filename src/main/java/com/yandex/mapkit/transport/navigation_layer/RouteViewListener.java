package com.yandex.mapkit.transport.navigation_layer;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * User interactions listener
 */
public interface RouteViewListener {
    /**
     * Called when routeview was tapped
     */
    @UiThread
    void onRouteTap(@NonNull RouteView routeView);

    /**
     * Called when routeview is changed.
     */
    @UiThread
    void onRouteViewsChanged();
}
