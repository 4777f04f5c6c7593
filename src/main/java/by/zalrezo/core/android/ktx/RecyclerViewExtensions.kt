/*
 * True only when a LinearLayoutManager shows item 0 with its top edge at the list's top; other
 * managers give false.
 */
package by.zalrezo.core.android.ktx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isAtTop(): Boolean {
    (layoutManager as? LinearLayoutManager)?.run {
        if (findFirstVisibleItemPosition() == 0
            && findViewByPosition(0)?.top == 0) {
            return true
        }
    }
    return false
}
