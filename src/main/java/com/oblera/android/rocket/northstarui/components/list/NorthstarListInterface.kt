package com.oblera.android.rocket.northstarui.components.list

/**
 * Contract for list components filled from a label-to-value map; the map's iteration order sets
 * the row order.
 */
interface NorthstarListInterface {
    /**
     * Sets the content of this list.
     */
    fun setContent(content: Map<String, String>)
}
