/*
 * UI-thread callbacks with no arguments, one each for changes to the direction sign, lane sign,
 * manoeuvres or road events.
 */
package com.yandex.mapkit.directions.navigation;

import androidx.annotation.UiThread;

public interface WindshieldListener {
    @UiThread
    public void onDirectionSignChanged();

    @UiThread
    public void onLaneSignChanged();

    @UiThread
    public void onManoeuvresChanged();

    @UiThread
    public void onRoadEventsChanged();
}
