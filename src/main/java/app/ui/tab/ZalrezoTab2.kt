/*
 * Defines three tab items that carry string resource titles, plus their ordered list, which the
 * simple tab row previews read.
 */
package app.ui.tab

import by.zalrezo.resources.R
import tg.TabItem

sealed class ZalrezoTab2(override val titleRes: Int) : TabItem(titleRes) {
     data object Cancel : ZalrezoTab2(R.string.cancel)
     data object Ok : ZalrezoTab2(R.string.ok_good)
     data object Understand: ZalrezoTab2(R.string.understand)

     companion object {
         /**
          * A getter, so each read builds a new list indexed Cancel 0, Ok 1, Understand 2.
          */
         val allTabs: List<ZalrezoTab2>
             get() = listOf(
                 Cancel,
                 Ok,
                 Understand
             )
     }
 }
