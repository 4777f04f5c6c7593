/*
 * Turns the items array into one ConnectItemModel_ per entry, keyed by the entry's toString and
 * wired to the shared listener; assigning items requests a model rebuild.
 */
package by.zalrezo.menu.ui.actions.adapter

import com.airbnb.epoxy.EpoxyController
import entities.ConnectItem

class ConnectItemsController(private val listener: ItemListener) :
    EpoxyController() {

    interface ItemListener : ConnectItemModel.Listener

    var items = arrayOf<ConnectItem>()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach {
            ConnectItemModel_()
                .id(it.toString())
                .item(it)
                .listener(listener)
                .addTo(this)
        }
    }
}
