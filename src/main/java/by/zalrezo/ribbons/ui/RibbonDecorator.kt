package by.zalrezo.ribbons.ui

import android.widget.TextView

/** Manages to change ribbon appearance according to ribbon type */
interface RibbonDecorator {
    /** Change appearance of this [ribbonWidget] according to provided ribbon [ribbonType].
     * Appearance consist of text and background image.
     * This function will do nothing if there's problems with any data
     * */
    fun decorateRibbon(ribbonType: String, ribbonWidget: TextView, roundBottomLeftCorner: Boolean)

    /** Takes back what [decorateRibbon] set on this [ribbonWidget] (its text and background), for a recycled view. */
    fun clear(ribbonWidget: TextView) {
        ribbonWidget.text = null
        ribbonWidget.background = null
    }
}
