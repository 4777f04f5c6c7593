package app.ui.tab

import by.zalrezo.resources.R
import tg.TabItem

/**
 * Tabs keyed by a string resource id passed up to TabItem.
 */
sealed class RawTab(tabTitle: Int) : TabItem(tabTitle) {
    data object Tab1 : RawTab(R.string.cancel)
    data object Tab2 : RawTab(R.string.ok_good)
    data object Tab3: RawTab(R.string.understand)

    companion object {
        /**
         * A getter, so each read returns a fresh list in Tab1, Tab2, Tab3 order.
         */
        val allTabs: List<RawTab>
            get() = listOf(
                Tab1, Tab2, Tab3
            )
    }
}
