package app.ui.tab

import by.zalrezo.resources.R
import tg.TabItem

/**
 * Its titles match RawTab and ZalrezoTab2 but it is a distinct type.
 */
sealed class SimpleTab(tabTitleRes: Int) : TabItem(tabTitleRes) {
    data object Cancel : SimpleTab(R.string.cancel)
    data object Ok : SimpleTab(R.string.ok_good)
    data object Understand: SimpleTab(R.string.understand)

    companion object {
        /**
         * Order defines tab indices: Cancel is index 0, which is the preview's initial selection.
         */
        val allTabs: List<SimpleTab>
            get() = listOf(
                Cancel,
                Ok,
                Understand
            )
    }
}
