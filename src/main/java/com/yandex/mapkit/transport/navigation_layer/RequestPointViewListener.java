package com.yandex.mapkit.transport.navigation_layer;

import androidx.annotation.UiThread;

/**
 * User interactions listener
 */
public interface RequestPointViewListener {
    /**
     * Called when RequestPointView was tapped
     *@param index placemark index in request route to distinguish view within the whole route.
     */
    @UiThread
    void onRequestPointTap(int index);

    /**
     * Called when RequestPointView object is changed.
     */

    @UiThread
    void onRequestPointViewsChanged();
}
