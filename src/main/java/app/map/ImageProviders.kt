/*
 * Supplies MapKit with images from drawable resources: each provider gets the id "svg_resource"
 * plus the resource id, is cacheable, and holds the Context only weakly.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.core.content.ContextCompat as ContextResources
import com.yandex.runtime.image.ImageProvider
import java.lang.ref.WeakReference

object ImageProviders {
    fun createSvgProvider(context: Context, @DrawableRes resId: Int): ImageProvider {
        return SvgImageProvider(
            "svg_resource$resId",
            resId,
            true,
            WeakReference(context)
        )
    }
    class SvgImageProvider(
        @JvmField val id: String,
        @JvmField val resId: Int,
        cacheable: Boolean,
        @JvmField val context: WeakReference<Context>
    ) : ImageProvider(cacheable) {
        /**
         * Null until the first successful load; a failed load, because the Context was collected
         * or no drawable was found, is retried on the next getImage.
         */
        private var bitmap: Bitmap? = null
        override fun getId(): String = id
        override fun getImage(): Bitmap? {
            if (bitmap == null) {
                bitmap = loadBitmap()
            }
            return bitmap
        }
        fun loadBitmap(): Bitmap? {
            return context.get()?.run {
                ContextResources.getDrawable(this, resId)?.toBitmap()
            }
        }
    }
}
