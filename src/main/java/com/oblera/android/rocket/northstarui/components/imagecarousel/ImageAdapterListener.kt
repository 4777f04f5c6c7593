/*
 * Receives taps from carousel cells: an image at a given position, or the add cell.
 */
package com.oblera.android.rocket.northstarui.components.imagecarousel

interface ImageAdapterListener {
    fun onImageClick(position: Int)
    fun onAddClick()
}
