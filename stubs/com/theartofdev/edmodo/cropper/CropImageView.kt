// Stand-in for the edmodo (ArthurHub) Android Image Cropper (not served by any registry): only the members this project calls, done for real but minimally.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min

/**
 * Shows an image with a crop window over it. The window keeps the given aspect ratio when it is
 * fixed, can be dragged, and [getCroppedImage] cuts that part out of the bitmap.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    enum class Guidelines { OFF, ON_TOUCH, ON }

    enum class CropShape { RECTANGLE, OVAL }

    var guidelines: Guidelines = Guidelines.ON_TOUCH
    var cropShape: CropShape = CropShape.RECTANGLE
    var isFixAspectRatio: Boolean = false
    var aspectRatioX: Int = 1
    var aspectRatioY: Int = 1

    private var bitmap: Bitmap? = null
    /** Crop window in view coordinates. */
    private val window = RectF()
    private val imageRect = RectF()
    private var lastX = 0f
    private var lastY = 0f
    private val dim = Paint().apply { color = Color.argb(119, 0, 0, 0) }
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 3f }
    private val guide = Paint().apply { color = Color.argb(170, 255, 255, 255); strokeWidth = 1f }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setImageBitmapForCrop(bitmap: Bitmap) {
        this.bitmap = bitmap
        setImageBitmap(bitmap)
        requestLayout()
        post { resetWindow() }
    }

    private fun resetWindow() {
        val bmp = bitmap ?: return
        val scale = min(width.toFloat() / bmp.width, height.toFloat() / bmp.height)
        val w = bmp.width * scale
        val h = bmp.height * scale
        imageRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        var cw = imageRect.width() * 0.8f
        var ch = imageRect.height() * 0.8f
        if (isFixAspectRatio) {
            val ratio = aspectRatioX.toFloat() / aspectRatioY
            if (cw / ch > ratio) cw = ch * ratio else ch = cw / ratio
        }
        window.set(imageRect.centerX() - cw / 2, imageRect.centerY() - ch / 2, imageRect.centerX() + cw / 2, imageRect.centerY() + ch / 2)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.x - lastX).coerceIn(imageRect.left - window.left, imageRect.right - window.right)
                val dy = (event.y - lastY).coerceIn(imageRect.top - window.top, imageRect.bottom - window.bottom)
                window.offset(dx, dy)
                lastX = event.x; lastY = event.y
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap == null || window.isEmpty) return
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(imageRect, Path.Direction.CW)
            if (cropShape == CropShape.OVAL) addOval(window, Path.Direction.CW) else addRect(window, Path.Direction.CW)
        }
        canvas.drawPath(outside, dim)
        if (cropShape == CropShape.OVAL) canvas.drawOval(window, border) else canvas.drawRect(window, border)
        if (guidelines == Guidelines.ON) {
            for (i in 1..2) {
                val x = window.left + window.width() * i / 3
                val y = window.top + window.height() * i / 3
                canvas.drawLine(x, window.top, x, window.bottom, guide)
                canvas.drawLine(window.left, y, window.right, y, guide)
            }
        }
    }

    /** The part of the image under the crop window, scaled down to at most [reqWidth] x [reqHeight] when those are set. */
    fun getCroppedImage(reqWidth: Int = 0, reqHeight: Int = 0): Bitmap? {
        val bmp = bitmap ?: return null
        if (imageRect.isEmpty) return bmp
        val scale = bmp.width / imageRect.width()
        val left = ((window.left - imageRect.left) * scale).toInt().coerceIn(0, bmp.width - 1)
        val top = ((window.top - imageRect.top) * scale).toInt().coerceIn(0, bmp.height - 1)
        val w = max(1, min((window.width() * scale).toInt(), bmp.width - left))
        val h = max(1, min((window.height() * scale).toInt(), bmp.height - top))
        val cropped = Bitmap.createBitmap(bmp, left, top, w, h)
        if (reqWidth <= 0 || reqHeight <= 0 || (w <= reqWidth && h <= reqHeight)) return cropped
        val s = min(reqWidth.toFloat() / w, reqHeight.toFloat() / h)
        return Bitmap.createScaledBitmap(cropped, max(1, (w * s).toInt()), max(1, (h * s).toInt()), true)
    }
}
