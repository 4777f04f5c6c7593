package recyclerutils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Whether the list's first item is on screen (FirstItemVisibilityScroller follows its changes).
 * Only linear (and grid) layout managers can tell; any other answers false.
 */
fun RecyclerView.firstVisibleItemIsVisible(): Boolean =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() == 0
