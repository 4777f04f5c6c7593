package image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import by.zalrezo.re.core.utils.ImageCompressor as BitmapScaler
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * Shrinks a picture before upload: decodes it scaled into the 1536x2048 bounds with its EXIF
 * rotation applied (by.zalrezo.re.core.utils.ImageCompressor) and encodes it as JPEG. Blocking:
 * callers run it off the main thread.
 */
class ImageCompressor @Inject constructor() {

    /**
     * The JPEG bytes of the picture at [uri]; empty when it could not be decoded.
     */
    fun compress(context: Context, uri: Uri): ByteArray {
        val bitmap = BitmapScaler.decodeSampledBitmapFromFile(context, uri)
        val out = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
        bitmap?.recycle()
        return out.toByteArray()
    }
}
