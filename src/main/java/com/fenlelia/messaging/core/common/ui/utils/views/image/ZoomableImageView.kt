/*
 * Image view whose zoom, pan, rotation, scale limits and touch listeners all live in an
 * ImageController built over this view, which the view mostly forwards to. The base constructor
 * can set a scale type or drawable before controller is assigned, so setScaleType stashes the type
 * in pendingScaleType and initialize passes it on once the controller exists. Each frame change
 * and each new image source calls controller.update so the controller can recompute its placement.
 * isZoomed is kept by a matrix-change listener that compares each reported display width with the
 * first one.
 */
package com.fenlelia.messaging.core.common.ui.utils.views.image

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import zoom.ImageController
import zoom.OnMatrixChangeListener
import zoom.OnOutsidePhotoTapListener
import zoom.OnPhotoTapListener
import zoom.OnScaleChangeListener
import zoom.OnSingleFlingListener
import zoom.OnViewDragListener
import zoom.OnViewTapListener

class ZoomableImageView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attr, defStyle) {

    /**
     * Assigned only after the base constructor has run, which is why overrides called from that
     * constructor check it for null despite its non-null type.
     */
    private val controller: ImageController = ImageController(this)
    private var pendingScaleType: ImageView.ScaleType? = null
    var isZoomed: Boolean = false
        private set

    /**
     * Width of the first display rectangle the controller reports, used as the unzoomed baseline;
     * it stays null until the first matrix change.
     */
    private var viewportWidth: Float? = null

    init {
        initialize()
    }

    val displayRect: RectF?
        get() = controller.getDisplayRect()

    /**
     * Returns the controller's matrix rather than the base view's, so callers see the transform
     * actually in use.
     */
    override fun getImageMatrix(): Matrix = controller.getImageMatrix()

    val maximumScale: Float
        get() = controller.getMaximumScale()

    val mediumScale: Float
        get() = controller.getMediumScale()

    val minimumScale: Float
        get() = controller.getMinimumScale()

    val scale: Float
        get() = controller.getScale()

    override fun getScaleType(): ImageView.ScaleType = controller.getScaleType()


    private fun initialize() {
        // the controller positions the image through the view's matrix
        super.setScaleType(ImageView.ScaleType.MATRIX)

        // Set the pending scale type
        pendingScaleType?.let {
            // Goes through the overridden setScaleType, which now hands the type to the controller
            // because controller is already assigned when init runs.
            scaleType = it
            pendingScaleType = null
        }

        setOnMatrixChangeListener(object : OnMatrixChangeListener {
            override fun onMatrixChanged(rect: RectF) {
                // the first reported width is taken as the unzoomed one
                if (viewportWidth == null) {
                    viewportWidth = rect.width()
                }
                // Exact float comparison: with a first width of 1080, a reported 2160 sets
                // isZoomed to true, and a return to exactly 1080 sets it back to false; panning
                // alone keeps the width and leaves the flag as it was.
                isZoomed = viewportWidth != rect.width()
            }
        })
    }

    fun setAllowParentInterceptOnEdge(allowParentInterceptOnEdge: Boolean) {
        controller.setAllowParentInterceptOnEdge(allowParentInterceptOnEdge)
    }

    /**
     * super.setFrame reports whether position or size changed; only then does the controller
     * recompute, for example after the first layout gives the view a size.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed) {
            controller.update()
        }
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // the base constructor sets the source before the controller exists
        @Suppress("SENSELESS_COMPARISON")
        if (controller != null) {
            controller.update()
        }
    }

    /**
     * Each new source is followed by update so the controller fits the new image rather than
     * keeping the old transform.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        controller.update()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        controller.update()
    }

    fun setMaximumScale(maximumScale: Float) {
        controller.setMaximumScale(maximumScale)
    }

    fun setMediumScale(mediumScale: Float) {
        controller.setMediumScale(mediumScale)
    }

    fun setMinimumScale(minimumScale: Float) {
        controller.setMinimumScale(minimumScale)
    }

    /**
     * Click and long-click listeners are handed to the controller and are never registered on the
     * view through super.
     */
    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        controller.setOnLongClickListener(listener)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        controller.setOnClickListener(l)
    }

    fun setOnDoubleTapListener(onDoubleTapListener: GestureDetector.OnDoubleTapListener?) {
        controller.setOnDoubleTapListener(onDoubleTapListener)
    }

    fun setOnMatrixChangeListener(listener: OnMatrixChangeListener?) {
        controller.setOnMatrixChangeListener(listener)
    }

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener?) {
        controller.setOnOutsidePhotoTapListener(listener)
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        controller.setOnPhotoTapListener(listener)
    }

    fun setOnScaleChangeListener(onScaleChangeListener: OnScaleChangeListener?) {
        controller.setOnScaleChangeListener(onScaleChangeListener)
    }

    fun setOnSingleFlingListener(onSingleFlingListener: OnSingleFlingListener?) {
        controller.setOnSingleFlingListener(onSingleFlingListener)
    }


    fun setOnViewDragListener(listener: OnViewDragListener?) {
        controller.setOnViewDragListener(listener)
    }

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        controller.setOnViewTapListener(listener)
    }

    fun setRotationBy(degrees: Float) {
        controller.setRotationBy(degrees)
    }

    fun setRotationTo(degrees: Float) {
        controller.setRotationTo(degrees)
    }

    fun setScale(scale: Float) {
        controller.setScale(scale)
    }

    override fun setScaleType(scaleType: ImageView.ScaleType) {
        // the base constructor sets the scale type before the controller exists
        @Suppress("SENSELESS_COMPARISON")
        if (controller == null) {
            pendingScaleType = scaleType
        } else {
            controller.setScaleType(scaleType)
        }
    }

    fun setZoomTransitionDuration(milliseconds: Int) {
        controller.setZoomTransitionDuration(milliseconds)
    }

    fun setZoomable(zoomable: Boolean) {
        controller.setZoomable(zoomable)
    }
}
