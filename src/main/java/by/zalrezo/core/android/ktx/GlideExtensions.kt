/*
 * Adds a Glide transform rounding all four corners, with the radius given in dp and converted to
 * pixels before use.
 */
package by.zalrezo.core.android.ktx

import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.core.android.utils.Android
import com.bumptech.glide.RequestBuilder

fun <T> RequestBuilder<T>.roundedCorners(radius: Int): RequestBuilder<T> {
    return this.transform(RoundedCornersTransformation(Android.dpToPxInt(radius), 0, RoundedCornersTransformation.CornerType.ALL))
}
