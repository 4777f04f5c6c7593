/*
 * Holds four track colours, one for each active/inactive and selected/unselected combination, plus
 * a single thumb colour; instances compare by value.
 */
package app.toggle2

import app.theme2.ZalrezoColor

data class ZalrezoToggleColorDefaults(
    val activeUnselectedTrackColor: ZalrezoColor,
    val activeSelectedTrackColor: ZalrezoColor,
    val inactiveUnselectedTrackColor: ZalrezoColor,
    val inactiveSelectedTrackColor: ZalrezoColor,
    val thumbColor: ZalrezoColor
)
