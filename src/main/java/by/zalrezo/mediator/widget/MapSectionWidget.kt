/*
 * Declares a map view that is positioned by a single latitude and longitude pair given to
 * setCoordinates. Subclasses do the drawing.
 */
package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class MapSectionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setCoordinates(latitude: Double, longitude: Double)
}
