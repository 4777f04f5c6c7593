/*
 * UI-thread callbacks for changed request points and taps reporting the point's id.
 */
package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.UiThread;

public interface RequestPointListener {
    @UiThread
    public void onRequestPointsChanged();

    @UiThread
    public void onRequestPointTap(int requestPointId);
}
