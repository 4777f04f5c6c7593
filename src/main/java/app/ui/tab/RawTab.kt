package app.ui.tab

import by.zalrezo.resources.R
import tg.TabItem

/**
 * Tabs keyed by a string resource id passed up to TabItem.
 */
sealed class RawTab(tabTitle: Int) : TabItem(tabTitle) {
    data object Cancel : RawTab(R.string.cancel)
    data object Ok : RawTab(R.string.ok_good)
    data object Understand: RawTab(R.string.understand)

    companion object {
        /**
         * A getter, so each read returns a fresh list in Cancel, Ok, Understand order.
         */
        val allTabs: List<RawTab>
            get() = listOf(
                Cancel, Ok, Understand
            )
    }
}
