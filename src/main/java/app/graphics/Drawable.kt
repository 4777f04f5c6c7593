/*
 * Produces a bitmap of a drawable at a requested size, reusing or scaling its own bitmap when the
 * config allows, otherwise drawing it onto a new canvas.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(width: Int = intrinsicWidth, height: Int = intrinsicHeight, config: Bitmap.Config? = null): Bitmap {
    if (this is BitmapDrawable) {
        if (bitmap == null) throw IllegalArgumentException("bitmap is null")
        // A bitmap with a different config is redrawn below instead of being reused
        if (config == null || bitmap.config == config) {
            // On a matching size the drawable's own bitmap instance is returned, so changes to it
            // show up in the drawable.
            if (width == bitmap.width && height == bitmap.height) {
                return bitmap
            }
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }

    // Bounds are saved here because drawing temporarily resizes the drawable; they are restored
    // afterwards.
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom

    // Without a requested config the new bitmap uses ARGB_8888.
    val bitmap: Bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(left, top, right, bottom)

    return bitmap
}
