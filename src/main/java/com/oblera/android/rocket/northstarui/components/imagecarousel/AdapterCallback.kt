/*
 * Two calls for moving an item and reading the highest allowed position.
 */
package com.oblera.android.rocket.northstarui.components.imagecarousel

interface AdapterCallback {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun getMaxPosition(): Int
}
