package by.zalrezo.core.android.glide.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Draws the image with its corners rounded by [radius] px, inset by [margin] px on every side
 * (the inset area stays transparent). The output keeps the size of the decoded bitmap.
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL
) : BitmapTransformation() {

    /** Which corners are rounded. */
    enum class CornerType {
        ALL,
        /** The two top corners only; the bottom ones stay square. */
        TOP
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rect = RectF(
            margin.toFloat(),
            margin.toFloat(),
            (width - margin).toFloat(),
            (height - margin).toFloat()
        )
        Canvas(bitmap).apply {
            drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
            // Square bottom corners: the lower part is drawn again without rounding.
            if (cornerType == CornerType.TOP) drawRect(rect.left, rect.top + radius, rect.right, rect.bottom, paint)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation &&
            other.radius == radius &&
            other.margin == margin &&
            other.cornerType == cornerType

    override fun hashCode(): Int = ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        messageDigest.update(
            ByteBuffer.allocate(12).putInt(radius).putInt(margin).putInt(cornerType.ordinal).array()
        )
    }

    override fun toString(): String =
        "RoundedCornersTransformation(radius=$radius, margin=$margin, cornerType=$cornerType)"

    private companion object {
        const val ID = "by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation"
    }
}
