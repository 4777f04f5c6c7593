/*
 * Switches a ViewAnimator to the child whose id matches, and does nothing if that child is already
 * shown.
 */
package by.zalrezo.re.core.kotlin.extensions

import android.widget.ViewAnimator
import androidx.core.view.children

fun ViewAnimator.show(id: Int) {
    val index = children.indexOfFirst { it.id == id }
    if (displayedChild == index) return
    if (index < 0) throw IllegalArgumentException("View with ID $id not found.")
    displayedChild = index
}
