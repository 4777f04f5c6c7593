package by.zalrezo.adview.ui.action.adapter

import by.zalrezo.adview.ui.action.OnActionItemClickListener
import by.zalrezo.adview.ui.action.adapter.model.adManagement
import by.zalrezo.adview.ui.action.entity.AdActionItem

/**
 * Lists the ad management actions as rows, each separated from the next by a divider; a tap goes
 * to [listener].
 */
class ManagementAdController(
    private val actionList: List<AdActionItem>,
    listener: Listener,
) : BaseAdActionController() {

    interface Listener : OnActionItemClickListener

    init {
        itemClickListener = listener
    }

    override fun buildModels() {
        actionList.forEachIndexed { index, action ->
            adManagement {
                id(action.title.toLong())
                item(action)
                // The last row has nothing below it to separate.
                showDivider(index != actionList.lastIndex)
                listener(itemClickListener)
            }
        }
    }
}
