package app.ui.tab

import by.zalrezo.resources.R
import tg.TabItem

/**
 * Its titles match RawTab and ZalrezoTab2 but it is a distinct type.
 */
sealed class SimpleTab(tabTitleRes: Int) : TabItem(tabTitleRes) {
    data object Tab1 : SimpleTab(R.string.cancel)
    data object Tab2 : SimpleTab(R.string.ok_good)
    data object Tab3: SimpleTab(R.string.understand)

    companion object {
        /**
         * Order defines tab indices: Tab1 is index 0, which is the preview's initial selection.
         */
        val allTabs: List<SimpleTab>
            get() = listOf(
                Tab1,
                Tab2,
                Tab3
            )
    }
}
