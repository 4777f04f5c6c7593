package by.zalrezo.core.android.ktx

import android.widget.ViewAnimator
import androidx.core.view.children

/**
 * The id of the child a ViewAnimator shows; setting it shows the child with that view id (throws if
 * the animator has no such child). Same rule as the private copies in MyOrdersContentFragment and
 * UserProfileFragment.
 */
var ViewAnimator.displayedChildId: Int
    get() = getChildAt(displayedChild).id
    set(id) {
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }
