/*
 * Collects the inputs of one Glide image request through RequestBuilder, then either runs the
 * request with load or clears a view's request with clear. build copies the builder's current
 * fields into a ZalrezoImageLoader. load picks the first non-null image source and layers onto it
 * the error, fallback and placeholder images, the decode format, transformations, transition,
 * extra options, centre crop and corner radius. It then loads the result into the ImageView. Any
 * throwable from load or clear is caught, logged together with the loader's inputs and recorded as
 * a ZalrezoImageLoaderException, so it never reaches the caller.
 */
package by.zalrezo.re.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import by.zalrezo.core.android.ktx.roundedCorners
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.BaseRequestOptions
import logging.CrashReporterImpl
import com.bumptech.glide.load.Transformation as ImageTransformation
import com.bumptech.glide.TransitionOptions as ImageTransitionOptions

/**
 * Every nullable field is optional and is skipped by load when null; clazz only labels crash
 * reports.
 */
class ZalrezoImageLoader(
    val clazz: Class<*>,
    val context: Context,
    val imageView: ImageView,
    private var url: String?,
    private var bitmap: Bitmap?,
    private var drawable: Drawable?,
    private var resourceId: Int?,
    private var uri: Uri?,
    private var errorDrawable: Drawable?,
    private var errorBitmap: Bitmap?,
    private var errorResourceId: Int?,
    private var placeholderDrawable: Drawable?,
    private var fallbackDrawable: Drawable?,
    private var fallbackResourceId: Int?,
    private var decodeFormat: DecodeFormat?,
    private var transformationsList: List<ImageTransformation<Bitmap>>,
    private var transitionOptions: ImageTransitionOptions<*, in Drawable>?,
    private var requestOptions: BaseRequestOptions<*>?,
    var centerCrop: Boolean,
    private var radius: Int?,
    private var placeholderResourceId: Int?
) {

    companion object {
        /**
         * The class passed here is kept only to name the caller in error reports.
         */
        fun builder(clazz: Class<*>) = RequestBuilder(clazz)
    }

    /**
     * On failure, the class, context and view are logged, then an exception carrying the
     * throwable's message is recorded.
     */
    fun clear(view: View) {
        runCatching { Glide.with(view).clear(view) }.onFailure {
            CrashReporterImpl.log(
                "Error loading:" +
                    "class name: ${clazz.name}" +
                    "\ncontext: $context " +
                    "\nimageView: $imageView " +
                    "\nexception = ${it.message}" +
                    "stacktrace = ${it.stackTraceToString()}"
            )
            CrashReporterImpl.recordException(ZalrezoImageLoaderException(it.message ?: ""))
        }
    }

    fun load() {
        runCatching {
            // Sources are tried in this order, so with both url and resourceId set only the url is
            // loaded. When all five are null, Glide receives a null model.
            var loader =
                Glide
                    .with(context)
                    .load(
                        url
                            ?: bitmap
                            ?: drawable
                            ?: resourceId
                            ?: uri
                    )
            // Each option is applied only when it was set, in this fixed order.
            errorDrawable?.let { loader.error(it) }
            errorBitmap?.let { loader.error(it) }
            errorResourceId?.let { loader.error(it) }
            fallbackDrawable?.let { loader.fallback(fallbackDrawable) }
            fallbackResourceId?.let { loader.fallback(it) }
            placeholderDrawable?.let { loader.placeholder(it) }
            placeholderResourceId?.let { loader.placeholder(it) }
            decodeFormat?.let { loader.format(it) }
            // All builder transformations go in one call, in the order they were added.
            if (transformationsList.isNotEmpty()) {
                loader = loader.transform(*transformationsList.toTypedArray())
            }
            transitionOptions?.let { loader.transition(it) }
            requestOptions?.let { loader.apply(it) }
            // When transformations exist, the list is passed again with CenterCrop appended, so
            // cropping runs after them. Otherwise Glide's plain centerCrop is used.
            if (centerCrop) {
                loader = if (transformationsList.isNotEmpty()) {
                    loader.transform(*transformationsList.toTypedArray(), CenterCrop())
                } else {
                    loader.centerCrop()
                }
            }
            // Corner rounding is applied after centre crop, through the roundedCorners extension.
            radius?.let { loader = loader.roundedCorners(it) }

            // into starts the request for imageView.
            loader.into(imageView)
        }.onFailure {
            // The log lists every input, so the failing combination of settings can be seen from
            // the report.
            CrashReporterImpl.log(
                "Error loading:" +
                    "\nclass name: ${clazz.name}" +
                    "\ncontext: $context " +
                    "\nimageView: $imageView " +
                    "\nurl loaded = $url " +
                    "\nbitmap loaded = $bitmap " +
                    "\ndrawable loaded = $drawable " +
                    "\nload resourceId = $resourceId " +
                    "\nload Uri = $uri " +
                    "\nerror drawable = $errorDrawable " +
                    "\nerror bitmap = $errorBitmap " +
                    "\nerror resourceId = $errorResourceId " +
                    "\nplaceholder drawable = $placeholderDrawable " +
                    "\nplaceholder placeholderResourceId = $placeholderResourceId " +
                    "\nfallback drawable = $fallbackDrawable " +
                    "\nfallback resourceId = $fallbackResourceId " +
                    "\ndecodeFormat = $decodeFormat " +
                    "\ntransformationsList = $transformationsList " +
                    "\nexception = ${it.message} " +
                    "\nstacktrace = ${it.stackTraceToString()}"
            )
            CrashReporterImpl.recordException(ZalrezoImageLoaderException(it.message ?: ""))
        }
    }

    /**
     * A mutable collector of request settings. Each setter returns the builder so calls can be
     * chained, and build reads the values current at that moment.
     */
    class RequestBuilder(private val clazz: Class<*>) {
        private var context: Context? = null
        private var url: String? = null
        private var bitmap: Bitmap? = null
        private var drawable: Drawable? = null
        private var resourceId: Int? = null
        private var uri: Uri? = null
        private var errorDrawable: Drawable? = null
        private var errorBitmap: Bitmap? = null
        private var errorResourceId: Int? = null
        private var placeholderDrawable: Drawable? = null
        private var fallbackDrawable: Drawable? = null
        private var fallbackResourceId: Int? = null
        private var decodeFormat: DecodeFormat? = null
        private var transitionOptions: ImageTransitionOptions<*, in Drawable>? = null
        private var requestOptions: BaseRequestOptions<*>? = null
        /**
         * Has no default, and build reads it, so setImageView must be called before build or the
         * lateinit access throws.
         */
        private lateinit var imageView: ImageView
        private var centerCrop = false
        private var radius: Int? = null
        private var placeholderResourceId: Int? = null
        /**
         * Grows with each setTransformations call and is handed to the loader as is.
         */
        private val transformationsList = mutableListOf<ImageTransformation<Bitmap>>()

        fun setRequestOptions(requestOptions: BaseRequestOptions<*>) = apply {
            this.requestOptions = requestOptions
        }

        fun build() = ZalrezoImageLoader(
            clazz,
            context ?: imageView.context,
            imageView,
            url,
            bitmap,
            drawable,
            resourceId,
            uri,
            errorDrawable,
            errorBitmap,
            errorResourceId,
            placeholderDrawable,
            fallbackDrawable,
            fallbackResourceId,
            decodeFormat,
            transformationsList,
            transitionOptions,
            requestOptions,
            centerCrop,
            radius,
            placeholderResourceId
        )

        fun setCenterCrop() = apply {
            centerCrop = true
        }

        fun setRadius(radius: Int) = apply {
            this.radius = radius
        }

        fun setErrorResourceId(resourceId: Int) = apply {
            errorResourceId = resourceId
        }

        fun setErrorDrawable(drawable: Drawable?) = apply {
            errorDrawable = drawable
        }

        fun setFallbackDrawable(drawable: Drawable?) = apply {
            fallbackDrawable = drawable
        }

        fun setDecodeFormat(decodeFormat: DecodeFormat) = apply {
            this.decodeFormat = decodeFormat
        }

        fun setImageView(imageView: ImageView) = apply {
            this.imageView = imageView
        }

        fun setResourceId(resourceId: Int) = apply {
            this.resourceId = resourceId
        }

        fun setDrawable(drawable: Drawable) = apply {
            this.drawable = drawable
        }

        fun setUri(uri: Uri?) = apply {
            this.uri = uri
        }

        fun setUrl(url: String?) = apply {
            // A null url is ignored, so it never clears a url set earlier.
            url?.let {
                this.url = it
            }
        }

        fun setPlaceholderDrawable(drawable: Drawable?) = apply {
            this.placeholderDrawable = drawable
        }

        fun setPlaceholderResourceId(resourceId: Int?) = apply {
            this.placeholderResourceId = resourceId
        }

        fun <T : ImageTransformation<Bitmap>> setTransformations(vararg transformations: T) = apply {
            // Adds rather than replaces: two calls with one transformation each leave two in the
            // list.
            this.transformationsList.addAll(transformations)
        }

        fun setTransitionOptions(transitionOptions: ImageTransitionOptions<*, in Drawable>) = apply {
            this.transitionOptions = transitionOptions
        }

        fun setContext(context: Context) = apply {
            this.context = context
        }

        /**
         * Only copies the view's context; the target view still has to come from setImageView.
         */
        fun setContextFromImageView(imageView: ImageView) = apply {
            this.context = imageView.context
        }
    }

    /**
     * Carries only the message text of the caught throwable, not the throwable itself.
     */
    data class ZalrezoImageLoaderException(override val message: String): Exception(message)
}
