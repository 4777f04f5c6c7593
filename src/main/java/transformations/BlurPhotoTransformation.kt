/*
 * A Glide bitmap transformation. transform draws the source scaled down into a pooled ARGB_8888
 * bitmap, copies its pixels into an int array, runs PASSES rounds of horizontal and then vertical
 * boxBlur on that array, and writes the pixels back. equals, hashCode and updateDiskCacheKey all
 * depend on radius and sampling, so instances with the same two values match each other in Glide's
 * caches.
 */
package transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a photo for the backdrop behind an advert card's image: the bitmap is scaled down by
 * [sampling], then blurred by three box-blur passes of [radius] pixels each way.
 */
class BlurPhotoTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division and then a minimum of 1, so a 5x3 source with sampling 4 gives a 1x1
        // bitmap, not 0x0.
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            scale(1f / sampling, 1f / sampling)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(PASSES) {
            boxBlur(pixels, width, height, horizontal = true)
            boxBlur(pixels, width, height, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            // Maps position i along line l to the flat array: a row in a horizontal pass, a column
            // in a vertical pass.
            val index = { i: Int -> if (horizontal) l * width + i else i * width + l }
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = (i - radius).coerceAtLeast(0)
                // The window is clamped to the line, so fewer pixels are averaged near an edge:
                // with radius 2 and i=0, pixels 0..2 are summed and n=3.
                val to = (i + radius).coerceAtMost(length - 1)
                for (j in from..to) {
                    val c = pixels[index(j)]
                    a += c ushr 24; r += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF
                }
                val n = to - from + 1
                line[i] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
            // Results are written back only after the whole line is done, so every window in the
            // line reads the values from before this pass.
            for (i in 0 until length) pixels[index(i)] = line[i]
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurPhotoTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "transformations.BlurPhotoTransformation.1"
        const val PASSES = 3
    }
}
