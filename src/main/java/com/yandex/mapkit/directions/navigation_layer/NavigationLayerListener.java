/*
 * UI-thread callbacks for changes to the routes source or selected route.
 */
package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.UiThread;

public interface NavigationLayerListener {
    @UiThread
    public void onRoutesSourceChanged();

    @UiThread
    public void onSelectedRouteChanged();
}
