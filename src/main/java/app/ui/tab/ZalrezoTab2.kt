package app.ui.tab

import by.zalrezo.resources.R
import tg.TabItem

/**
 * Unlike its siblings, it exposes titleRes publicly as well as passing it to TabItem.
 */
sealed class ZalrezoTab2(override val titleRes: Int) : TabItem(titleRes) {
     data object Tab1 : ZalrezoTab2(R.string.cancel)
     data object Tab2 : ZalrezoTab2(R.string.ok_good)
     data object Tab3: ZalrezoTab2(R.string.understand)

     companion object {
         /**
          * The getter rebuilds the list on every access; its order is the display order of the
          * rows.
          */
         val allTabs: List<ZalrezoTab2>
             get() = listOf(
                 Tab1,
                 Tab2,
                 Tab3
             )
     }
 }
