/*
 * Declares a map view that plots a list of advert coordinate pairs, optionally bounded by two
 * corner points of a geo box.
 */
package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.Pair

abstract class MapSectionWithPointsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Either geo box corner may be null. Each Pair holds two Doubles, and this signature does not
     * fix which one is latitude.
     */
    abstract fun showAdvertsOnMap(
        advertsCoordinates: List<Pair<Double, Double>>,
        topGeoBoxCoordinates: Pair<Double, Double>?,
        bottomGeoBoxCoordinates: Pair<Double, Double>?
    )
}
