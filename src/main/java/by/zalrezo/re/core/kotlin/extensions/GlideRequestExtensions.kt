/*
 * Adds shortcuts for Glide requests: rounded-corner bitmap transforms, a fallback drawable, and
 * several transformations applied together.
 */
package by.zalrezo.re.core.kotlin.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.re.core.utils.Android
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/**
 * The size goes to the transformation unchanged, with a margin of zero, and all corners are
 * rounded unless another corner type is given.
 */
fun RequestOptions.roundCorners(
    size: Int,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
): RequestOptions = apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(size, 0, cornerType)))

fun <T> RequestBuilder<T>.fallback(drawable: Drawable): RequestBuilder<T> =
    apply(RequestOptions().fallback(drawable))

/**
 * Wraps every transformation in one MultiTransformation, so they run in the order given.
 */
fun <T> RequestBuilder<T>.transform(vararg transformations: Transformation<Bitmap>): RequestBuilder<T> =
    apply(RequestOptions.bitmapTransform(MultiTransformation(*transformations)))

/**
 * Unlike roundCorners, the radius passes through Android.dp before it reaches the transformation.
 */
fun <T> RequestBuilder<T>.cornerRadius(radius: Int): RequestBuilder<T> =
    transform(RoundedCornersTransformation(Android.dp(radius), 0, RoundedCornersTransformation.CornerType.ALL))
