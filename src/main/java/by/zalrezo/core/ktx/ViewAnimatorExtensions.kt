package by.zalrezo.core.ktx

import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.core.view.children

/**
 * The view id of the shown child; setting an id shows the child with that id. Throws
 * IllegalArgumentException if the animator has no such child.
 */
var ViewAnimator.displayedChildView: Int
    @IdRes get() = getChildAt(displayedChild).id
    set(@IdRes id) {
        val index = children.indexOfFirst { it.id == id }
        require(index >= 0) { "View with ID $id not found." }
        if (displayedChild != index) {
            displayedChild = index
        }
    }
