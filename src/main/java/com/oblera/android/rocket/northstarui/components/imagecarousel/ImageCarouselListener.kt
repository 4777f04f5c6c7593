/*
 * Lets the carousel's owner react to a tapped image position or to the add cell.
 */
package com.oblera.android.rocket.northstarui.components.imagecarousel

interface ImageCarouselListener {
    fun onImageClick(position: Int)
    fun onAddClick()
}
