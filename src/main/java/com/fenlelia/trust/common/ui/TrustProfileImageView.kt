/*
 * Draws its image as an anti-aliased circle. Each non-null image set through the overrides is
 * converted to a bitmap and wrapped in a BitmapShader that crop-fills the view. onDraw then paints
 * a circle with that shader in place of the normal ImageView drawing. An optional fade-in raises
 * the paint alpha from 0 to 255 over fadeInDurationMs, redrawing every frame until it ends. Null
 * or zero image inputs clear the bitmap so nothing is drawn, and remote images go through an
 * ImageLoader or an ImageLoadCallback that receives this view.
 */
package com.fenlelia.trust.common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.min

import image.ImageLoader

import com.fenlelia.trust.common.core.config.ImageLoadCallback

/**
 * Widget for drawing circular profile images.
 */
class TrustProfileImageView : AppCompatImageView {

  private lateinit var paint: Paint
  private lateinit var transformMatrix: Matrix

  private var fadingIn: Boolean = false
  /**
   * This is the bitmap the shader is built from; null means onDraw draws nothing.
   */
  private var sourceBitmap: Bitmap? = null
  /**
   * It stays false while the superclass constructor runs, so refreshBitmap ignores calls made
   * before paint exists.
   */
  private var initialized: Boolean = false
  private var fadeStartTime: Long = 0
  private var fadeProgress: Float = 0.0f

  var fadeInEnabled: Boolean = false
  var fadeInDurationMs: Int = 200

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initPaint()
  }

  private fun clearBitmap() {
    sourceBitmap = null
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    if (sourceBitmap == null) {
      return
    }

    if (fadingIn) {
      // Example: 100 ms into a 200 ms fade gives 0.5 and alpha 127; at 200 ms or later the value
      // clamps to 1 and fading stops.
      fadeProgress = (System.currentTimeMillis() - fadeStartTime) / fadeInDurationMs.toFloat()
      if (fadeProgress >= 1.0f) {
        fadeProgress = 1.0f
        fadingIn = false
      }
      paint.alpha = (fadeProgress * 255).toInt()
    } else {
      if (paint.alpha != 255) {
        paint.alpha = 255
      }
    }

    // The circle is centered at (radius, radius), so a 100x60 view gives radius 30 at (30, 30),
    // which is the top-left of a non-square view.
    val radius = min(width / 2, height / 2).toFloat()
    canvas.drawCircle(radius, radius, radius, paint)

    // Keeps requesting frames until the fade completes.
    if(fadingIn) {
      invalidate()
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The shader matrix depends on the view size, so it is rebuilt on every size change.
    sourceBitmap?.let { updateShader(it) }
  }

  private fun bitmapConfig(): Bitmap.Config = Bitmap.Config.ARGB_8888

  /**
   * Reuses a BitmapDrawable's own bitmap. Other drawables are rendered into a new ARGB_8888 bitmap
   * at their intrinsic size, or at 1x1 when they report no size, as a ColorDrawable does.
   */
  private fun drawableToBitmap(drawable: Drawable): Bitmap = when {
    drawable is BitmapDrawable && drawable.bitmap != null -> drawable.bitmap
    else -> {
      val bitmap: Bitmap = when {
        drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0 ->
          Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, bitmapConfig())
        else ->
          Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
      }

      val canvas = Canvas(bitmap)
      drawable.setBounds(0, 0, canvas.width, canvas.height)
      drawable.draw(canvas)

      bitmap
    }
  }

  private fun initPaint() {
    paint = Paint()
    transformMatrix = Matrix()

    paint.isAntiAlias = true
    initialized = true

    // handle the case where this is already set
    if (drawable != null) {
      // Picks up a drawable set from XML during the superclass constructor, when refreshBitmap
      // returned early. By now the fadingIn initializer has reset it to false, so that image
      // appears without fading.
      refreshBitmap(fadingIn)
    }
  }

  private fun refreshBitmap(fadeIn: Boolean) {
    fadingIn = fadeIn
    if (!initialized) {
      return
    }

    // Cleared first so a drawable that is now null leaves nothing to draw.
    sourceBitmap = null
    drawable?.let {
      sourceBitmap = drawableToBitmap(it)
    }
    sourceBitmap?.let {
      updateShader(it)
    }
    // In edit mode the start time keeps its old value, usually 0. The elapsed time is then huge,
    // so the first draw shows the image fully opaque.
    if (fadingIn && !isInEditMode) {
      fadeStartTime = System.currentTimeMillis()
    }
  }

  override fun setImageBitmap(bitmap: Bitmap?) {
    super.setImageBitmap(bitmap)
    // A null bitmap clears the view. The other setImage overrides follow the same rule and use
    // fadeInEnabled for the fade.
    when {
      bitmap != null ->
        refreshBitmap(fadeInEnabled)
      else ->
        clearBitmap()
    }
  }

  override fun setImageDrawable(drawable: Drawable?) {
    super.setImageDrawable(drawable)

    when {
      drawable != null ->
        refreshBitmap(fadeInEnabled)
      else ->
        clearBitmap()
    }
  }

  override fun setImageIcon(icon: Icon?) {
    super.setImageIcon(icon)

    when {
      icon != null ->
        refreshBitmap(fadeInEnabled)
      else ->
        clearBitmap()
    }
  }

  override fun setImageResource(resId: Int) {
    super.setImageResource(resId)

    when {
      // Resource id 0 means no image, so the view clears.
      resId != 0 ->
        refreshBitmap(fadeInEnabled)
      else ->
        clearBitmap()
    }
  }

  override fun setImageURI(uri: Uri?) {
    super.setImageURI(uri)

    when {
      uri != null ->
        refreshBitmap(fadeInEnabled)
      else ->
        clearBitmap()
    }
  }

  /**
   * Loads a remote image into this view using the specified image loader.
   *
   * @param loader  The [ImageLoader] to load the image with.
   * @param imageUrl  The URL of the image to download.
   */
  @Suppress("unused")
  fun loadUrl(loader: ImageLoader?, imageUrl: String?) {
    if (null != loader && null != imageUrl && imageUrl.isNotEmpty()) {
      // Clearing first removes the previous image before the loader is handed this view.
      setImageBitmap(null) // clears the view
      loader.load(this, imageUrl)
    }
  }

  private fun updateShader(bitmap: Bitmap) {
    val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    var dX = 0.0f
    var dY = 0.0f
    val viewWidth = width.toFloat()
    val viewHeight = height.toFloat()
    val sourceWidth = bitmap.width.toFloat()
    val sourceHeight = bitmap.height.toFloat()
    val scale: Float

    // Portrait sources fill the view width and are centered vertically; landscape or square ones
    // fill the height and are centered horizontally. Example: a 100x200 bitmap in a 50x50 view
    // scales by 0.5 to 50x100, and dY = 0.5 * (50 - 100) = -25 crops 25 px at the top and bottom.
    if (sourceWidth / sourceHeight < 1) {
      scale = viewWidth / sourceWidth
      dY = 0.5f * (viewHeight - sourceHeight * scale)
    } else {
      scale = viewHeight / sourceHeight
      dX = 0.5f * (viewWidth - sourceWidth * scale)
    }

    transformMatrix.setScale(scale, scale)
    transformMatrix.postTranslate(dX, dY)
    shader.setLocalMatrix(transformMatrix)
    paint.shader = shader
  }

  /**
   * Shows a drawable resource (the default avatar), fading it in when [fadeIn] is true.
   */
  fun setImage(resId: Int, fadeIn: Boolean) = setImageResourceWithFade(resId, fadeIn)

  /**
   * Hands [imageUrl] to the host's [ImageLoadCallback]; without a callback or a URL the current
   * image (the default avatar, say) stays.
   */
  fun loadImage(callback: ImageLoadCallback?, imageUrl: String?) {
    // Unlike loadUrl, this also skips a URL made only of spaces.
    if (null != callback && !imageUrl.isNullOrBlank()) {
      callback.invoke(this, imageUrl)
    }
  }

  fun setImageResourceWithFade(resId: Int, fadeIn: Boolean) {
    // Calls super directly so the explicit fadeIn flag is used instead of the override's refresh
    // with fadeInEnabled.
    super.setImageResource(resId)
    refreshBitmap(fadeIn)
  }
}
