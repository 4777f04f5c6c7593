/*
 * A LinearLayoutManager that always asks for 350 dp of extra layout space on both sides of the
 * visible area.
 */
package by.zalrezo.userpofile.ui.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.utils.Android

public open class ExtraSpaceLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        // These assignments replace whatever the superclass wrote. Index 0 is the start side and
        // index 1 is the end side.
        extraLayoutSpace[0] = Android.dpToPxInt(350)
        extraLayoutSpace[1] = Android.dpToPxInt(350)
    }
}
