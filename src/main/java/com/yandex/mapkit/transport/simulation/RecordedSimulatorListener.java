/*
 * UI-thread callbacks from a recorded simulator, none of which takes any arguments.
 */
package com.yandex.mapkit.transport.simulation;

import androidx.annotation.UiThread;

public interface RecordedSimulatorListener {
    @UiThread
    void onFinish();

    @UiThread
    void onLocationUpdated();

    @UiThread
    void onProblemMark();

    @UiThread
    void onRouteUpdated();
}
