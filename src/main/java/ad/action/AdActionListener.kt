/*
 * Callback that receives an ad action item together with the type of action.
 */
package ad.action

import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.action.entity.AdActionType

interface AdActionListener {
    fun onAdAction(item: AdActionItem, actionType: AdActionType)
}
