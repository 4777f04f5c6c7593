/*
 * Renders a list of strings as numbered info rows and rebuilds the rows whenever a new list is
 * assigned.
 */
package by.zalrezo.feature.delivery.info.ui.adapter

import by.zalrezo.feature.delivery.info.ui.adapter.model.numberedInfo

import com.airbnb.epoxy.EpoxyController

class DeliveryInfoEpoxyController : EpoxyController() {

    /**
     * Only assigning a list triggers a rebuild; changing a mutable list in place would not.
     */
    var info: List<String> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        info.forEachIndexed { index, str ->
            numberedInfo {
                // Ids are list positions, so rows at the same index keep the same id across lists.
                id(index)
                infoText(str)
                // every item except the last one gets a divider
                useDivider(index < info.lastIndex)
            }
        }
    }
}
