/*
 * Wraps the legacy android.hardware.Camera to show a live preview on a SurfaceHolder. The device
 * is opened lazily by getCamera on first use, which also picks a preview size and display
 * orientation from the current screen rotation, and the instance is then cached in the camera
 * field. startPreview and stopPreview both go through that cache, and release frees the device and
 * clears the field, so a later call opens it again. Every camera call catches and logs exceptions
 * with Timber, so failures leave the preview off instead of throwing to the caller.
 */
package by.zalrezo.photopicker.camera

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.core.content.ContextCompat
import timber.log.Timber

class Camera(private val context: Context) {

    private var camera: android.hardware.Camera? = null

    /**
     * Stops any running preview before attaching the holder, so repeated calls restart the preview
     * instead of failing. If the camera cannot be opened, nothing happens.
     */
    fun startPreview(holder: SurfaceHolder) {
        stopPreview()
        getCamera()?.let { camera ->
            try {
                camera.setPreviewDisplay(holder)
                camera.startPreview()
            } catch (error: Exception) {
                Timber.e(error)
            }
        }
    }

    fun stopPreview() {
        try {
            getCamera()?.stopPreview()
        } catch (error: Exception) {
            Timber.e(error)
        }
    }

    /**
     * Clears the field even when stopping or releasing throws, so the next getCamera opens the
     * device again instead of reusing a released instance.
     */
    fun release() {
        try {
            stopPreview()
            camera?.unlock()
            camera?.release()
        } catch (error: Exception) {
            Timber.e(error)
        }
        camera = null
    }

    /**
     * Returns the cached instance when there is one. Otherwise it opens the default camera,
     * applies the rotation settings and caches the result. An exception from open yields null and
     * leaves the field null, so the next call tries again.
     */
    private fun getCamera(): android.hardware.Camera? {
        if (camera != null) return camera

        camera?.setPreviewCallback { data, camera -> }
        return try {
            camera = android.hardware.Camera.open()
            camera?.let {
                setUpCameraRotation(context, it)
            }
            camera
        } catch (error: Exception) {
            null
        }
    }

    /**
     * Writes the narrowest supported preview size, with width and height swapped for ROTATION_0
     * and ROTATION_180. Only ROTATION_0 (90 degrees) and ROTATION_270 (180 degrees) change the
     * display orientation. If the window manager, display or size is missing, the parameters stay
     * unchanged.
     */
    private fun setUpCameraRotation(context: Context, camera: android.hardware.Camera) {
        val cameraParams = camera.parameters
        val windowManager: WindowManager? = ContextCompat.getSystemService(context, WindowManager::class.java)
        windowManager?.let {
            it.defaultDisplay?.let { display ->
                getPreviewSize(cameraParams)?.let { previewSize ->
                    val rotation = display.rotation

                    when (rotation) {
                        Surface.ROTATION_0 -> {
                            cameraParams.setPreviewSize(previewSize.height, previewSize.width)
                            camera.setDisplayOrientation(90)
                        }
                        Surface.ROTATION_90 -> cameraParams.setPreviewSize(previewSize.width, previewSize.height)
                        Surface.ROTATION_180 -> cameraParams.setPreviewSize(previewSize.height, previewSize.width)
                        Surface.ROTATION_270 -> {
                            cameraParams.setPreviewSize(previewSize.width, previewSize.height)
                            camera.setDisplayOrientation(180)
                        }
                    }
                    // Edits to cameraParams take effect only once they are assigned back to the
                    // camera here.
                    camera.parameters = cameraParams
                }
            }
        }
    }

    /**
     * Scans the sizes linearly and keeps the one with the smallest width, with ties going to the
     * earlier size. For example, 1920x1080, 640x480 and 320x240 give 320x240. An empty list
     * returns null.
     */
    private fun getPreviewSize(cameraParams: android.hardware.Camera.Parameters): android.hardware.Camera.Size? {
        val supportedPreviewSizes = cameraParams.supportedPreviewSizes.iterator()
        var previewSize: android.hardware.Camera.Size? = if (supportedPreviewSizes.hasNext()) supportedPreviewSizes.next() else null

        while (supportedPreviewSizes.hasNext()) {
            val possiblePreviewSize = supportedPreviewSizes.next()
            if (possiblePreviewSize.width < previewSize!!.width) previewSize = possiblePreviewSize
        }
        return previewSize
    }
}
