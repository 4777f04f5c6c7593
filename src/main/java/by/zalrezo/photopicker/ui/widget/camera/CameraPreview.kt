/*
 * A SurfaceView that registers itself as its holder's callback and stores a Camera passed to
 * setCamera. Each surface callback calls Android.isLolipopOrLater(). surfaceChanged first returns
 * early when the holder has no surface yet. The holder is captured once at construction and reused
 * later.
 */
package by.zalrezo.photopicker.ui.widget.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import by.zalrezo.photopicker.camera.Camera
import by.zalrezo.re.core.utils.Android

class CameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private var camera: Camera? = null

    /**
     * Because the callback is registered during construction, surface events reach this view from
     * the first surface creation onward.
     */
    private var surfaceHolder: SurfaceHolder = holder.also {
        it.addCallback(this)
        it.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    fun setCamera(camera: Camera) {
        this.camera = camera
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Android.isLolipopOrLater()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Android.isLolipopOrLater()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        // A null surface is possible before creation or after destruction, so the method skips the
        // rest.
        if (surfaceHolder.surface == null) {
            return
        }

        Android.isLolipopOrLater()
    }
}
