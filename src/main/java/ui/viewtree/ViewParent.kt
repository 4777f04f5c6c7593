package ui.viewtree

import android.view.View
import android.view.ViewParent
import androidx.core.viewtree.R

/**
 * The view's parent, or, if it has none, the [ViewParent] stored in its tag as the disjoint parent.
 *
 * Setting it stores the given [ViewParent] in the view's tag as the disjoint parent;
 * the view's real parent is left unchanged.
 */
var View.disjointParent: ViewParent?
    get() = parent ?: getTag(R.id.view_tree_disjoint_parent) as? ViewParent
    set(value) {
        // Only the tag is written, so the getter returns this value just while the view has no
        // real parent.
        setTag(R.id.view_tree_disjoint_parent, value)
    }
