// Stand-in for the skydoves Balloon tooltip library (not served by any registry): only the members this project calls, done for real but minimally.
package com.skydoves.balloon.overlay

enum class BalloonOverlayAnimation { NONE, FADE }

/** The hole cut into the overlay around the anchor. */
sealed class BalloonOverlayShape

/** A rectangle around the anchor with corners of the given radii in px. */
class BalloonOverlayRoundRect(val radiusX: Float, val radiusY: Float) : BalloonOverlayShape()

/** A circle of the given radius in px, centred on the anchor. */
class BalloonOverlayCircle(val radius: Float) : BalloonOverlayShape()
