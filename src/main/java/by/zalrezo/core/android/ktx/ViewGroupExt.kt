/*
 * Helpers that walk up to an ancestor by id, read a child without throwing, and remove a
 * descendant found by id.
 */
package by.zalrezo.core.android.ktx

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.get

@Suppress("UNCHECKED_CAST")
fun <T : ViewGroup> View.findAncestorById(@IdRes viewId: Int): T? {
    // Climbs one parent at a time and returns null when a parent is not a ViewGroup. The cast is
    // unchecked, so a wrong T fails later at the caller.
    return this.parent.let { parentView ->
        when (parentView) {
            is ViewGroup -> {
                if (parentView.id == viewId) {
                    parentView as T
                } else {
                    parentView.findAncestorById(viewId)
                }
            }
            else -> null
        }
    }
}

fun ViewGroup.getChildOrNull(position: Int): View? {
    return try {
        // An out-of-range index throws here; it is printed and turned into null.
        this[position]
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


fun ViewGroup.removeChildById(@IdRes viewId: Int): Boolean {
    val removedView: View? = findViewById(viewId)
    return if (removedView != null) {
        removeView(removedView)
        true
    } else {
        false
    }
}
