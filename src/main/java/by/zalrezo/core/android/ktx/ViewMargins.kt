package by.zalrezo.core.android.ktx

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

/**
 * Sets the given margins in px; a margin left null keeps its current value. Views whose layout
 * params carry no margins are left unchanged.
 */
fun View.margins(top: Int? = null) {
    val params = layoutParams as? MarginLayoutParams ?: return
    top?.let { params.topMargin = it }
    layoutParams = params
}

/**
 * Sets all four margins in px. Views whose layout params carry no margins are left unchanged.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/** Left margin in px; 0 when the layout params carry no margins. */
fun View.getMarginLeft(): Int = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0

/** Top margin in px; 0 when the layout params carry no margins. */
fun View.getMarginTop(): Int = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0

/** Right margin in px; 0 when the layout params carry no margins. */
fun View.getMarginRight(): Int = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0

/** Bottom margin in px; 0 when the layout params carry no margins. */
fun View.getMarginBottom(): Int = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
