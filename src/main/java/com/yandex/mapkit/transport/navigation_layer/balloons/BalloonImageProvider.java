/*
 * Renders a Balloon on the UI thread. One method draws its image for a given anchor, and the other
 * lists the geometries it can take, both for the same scale factor and night-mode flag.
 */
package com.yandex.mapkit.transport.navigation_layer.balloons;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.yandex.mapkit.balloons.BalloonAnchor;
import com.yandex.mapkit.balloons.BalloonGeometry;
import com.yandex.runtime.image.ImageProvider;

import java.util.List;

public interface BalloonImageProvider {
    @NonNull
    @UiThread
    ImageProvider createImage(@NonNull Balloon balloon, @NonNull BalloonAnchor balloonAnchor, float scaleFactor, boolean isNightMode);

    @UiThread
    @NonNull
    List<BalloonGeometry> geometriesForBalloon(@NonNull Balloon balloon, float scaleFactor, boolean isNightMode);
}
