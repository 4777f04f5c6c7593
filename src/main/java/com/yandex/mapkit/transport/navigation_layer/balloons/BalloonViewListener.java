/*
 * UI-thread callbacks for balloons: three pass the single BalloonView whose content, tap or
 * visibility changed, while onBalloonViewsChanged passes the RouteView instead.
 */
package com.yandex.mapkit.transport.navigation_layer.balloons;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.yandex.mapkit.transport.navigation_layer.RouteView;

public interface BalloonViewListener {
    @UiThread
    void onBalloonContentChanged(@NonNull BalloonView balloonView);

    @UiThread
    void onBalloonViewTap(@NonNull BalloonView balloonView);

    @UiThread
    void onBalloonViewsChanged(@NonNull RouteView routeView);

    @UiThread
    void onBalloonVisibilityChanged(@NonNull BalloonView balloonView);
}
