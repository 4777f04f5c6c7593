/*
 * Callback through which row holders report a tapped AdActionItem.
 */
package by.zalrezo.adview.ui.action

import by.zalrezo.adview.ui.action.entity.AdActionItem

interface OnActionItemClickListener {
    fun onActionItemClicked(item: AdActionItem)
}
