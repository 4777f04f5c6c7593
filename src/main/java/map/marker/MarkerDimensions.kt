/*
 * Holds the 10dp border width in pixels, computed once, for sizing circle markers.
 */
package map.marker

import by.zalrezo.core.android.utils.Android

internal object MarkerDimensions {

    internal val borderWidth: Float = Android.dpToPxInt(10).toFloat()
}
