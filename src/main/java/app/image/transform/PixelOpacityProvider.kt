/*
 * Contract for computing a Coil PixelOpacity from a Canvas.
 */
package app.image.transform

import android.graphics.Canvas
import coil.transform.PixelOpacity

public interface PixelOpacityProvider {
    public fun computeOpacity(canvas: Canvas): PixelOpacity
}
