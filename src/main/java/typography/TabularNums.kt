package typography

import ui.typography.ZalrezoTextStyle

/**
 * The style with tabular (equal-width) figures, so prices and amounts keep their width as the
 * digits change and line up in columns.
 */
fun ZalrezoTextStyle.tabularNums(): ZalrezoTextStyle =
    ZalrezoTextStyle(textStyle = textStyle.copy(fontFeatureSettings = "tnum"))
