/*
 * Turns a list of ribbon-screen entries into Epoxy models, one model type per RibbonItem subtype.
 * Assigning items stores the list and schedules a rebuild. buildModels then adds the models in
 * list order, and VAS, option and ribbon rows are each followed by a divider. The listener serves
 * every row that takes actions. The decorator is handed only to ribbon rows.
 */
package by.zalrezo.vas.ui.vas.ribbons.adapter

import com.airbnb.epoxy.EpoxyController

import ribbonitem.RibbonItemListener
import ribbonitem.RibbonItemModel

import app.epoxy.models.DividerModel
import vascommon.InstallmentPromoModel
import adview.models.DisclaimerModel
import vascommon.VasItemListener
import vascommon.VasItemModel
import vascommon.AdvantagesModel
import vascommon.OptionModel
import vascommon.SamsungPromoModel

import ribbondata.RibbonItem

import decorators.RibbonsDecorator

/**
 * The decorator is passed unchanged to every ribbon row model and is not used by any other row
 * type.
 */
class RibbonsController(
    private val listener: RibbonsControllerListener,
    private val ribbonsDecorator: RibbonsDecorator
) : EpoxyController() {

    /**
     * Assigning a new list calls requestModelBuild. Changing the existing list in place does not
     * run this setter.
     */
    var items: List<RibbonItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * A single listener covers both VAS row actions and ribbon row actions, so both model types
     * receive the same object.
     */
    interface RibbonsControllerListener : VasItemListener.Actions, RibbonItemListener.Actions

    /**
     * Epoxy calls this after requestModelBuild. The order of items decides the order of rows on
     * screen.
     */
    public override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is RibbonItem.Advantages -> {
                    AdvantagesModel()
                        .also {
                            it.id("advantages")
                            it.advantages(item.items)
                            add(it)
                        }
                }

                is RibbonItem.Vas -> {
                    VasItemModel()
                        .also {
                            // VAS rows are keyed by constructorId, and the divider below reuses it
                            // with a "divider_" prefix.
                            it.id(item.vasItem.constructorId.toString())
                            it.vasItem(item.vasItem)
                            it.listener(listener)
                            add(it)
                        }
                    addDivider("divider_" + item.vasItem.constructorId)
                }

                is RibbonItem.Option -> {
                    OptionModel()
                        .also {
                            // Option rows set their id through ids() from productId, the same
                            // value the following divider is built from.
                            it.ids(item.product.productId)
                            it.item(item.product)
                            add(it)
                        }
                    addDivider("divider_" + item.product.productId)
                }

                is RibbonItem.Ribbon -> {
                    RibbonItemModel()
                        .also {
                            // A ribbon row is keyed by id(). Its divider, for example "divider_5"
                            // for id 5, stays distinct from that key.
                            it.id(item.id())
                            it.ribbonItem(item)
                            it.decorator(ribbonsDecorator)
                            it.listener(listener)
                            add(it)
                        }
                    addDivider("divider_" + item.id())
                }

                is RibbonItem.Disclaimer -> {
                    DisclaimerModel()
                        .also {
                            // This id is built from the item's toString() result.
                            it.id("disclaimer_$item")
                            it.text(item.text)
                            add(it)
                        }
                }

                is RibbonItem.Installment -> {
                    InstallmentPromoModel()
                        .also {
                            // Promo and advantages rows use constant ids, carry no listener and
                            // get no divider.
                            it.id("installment_promo")
                            add(it)
                        }
                }

                is RibbonItem.SamsungPromo -> {
                    SamsungPromoModel()
                        .also {
                            it.id("samsung_promo")
                            add(it)
                        }
                }
            }
        }
    }

    /**
     * Called after VAS, option and ribbon rows only. The "divider_" prefix separates divider ids
     * from the keys of the rows they follow.
     */
    private fun addDivider(id: String) {
        DividerModel().also {
            it.id(id)
            add(it)
        }
    }
}
