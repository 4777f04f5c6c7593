/*
 * Turns a list of bump-screen entries into Epoxy models. Assigning items stores the list and asks
 * Epoxy for a rebuild. buildModels then walks the list in order and picks one model type per
 * BumpItem subtype. Each model gets a stable id, and bump, VAS and option rows are each followed
 * by a divider. Row actions go to the single listener given at construction.
 */
package by.zalrezo.vas.ui.vas.bump.adapter

import com.airbnb.epoxy.EpoxyController

import app.epoxy.models.DividerModel
import vascommon.InstallmentPromoModel
import adview.models.DisclaimerModel
import vascommon.VasItemListener
import vascommon.VasItemModel
import vascommon.AdvantagesModel
import vascommon.OptionModel
import vascommon.SamsungPromoModel

import bumpitem.BumpItemListener
import bumpitem.BumpItemModel

import bumpdata.BumpItem

class BumpController(private val listener: BumpControllerListener) : EpoxyController() {

    /**
     * The setter calls requestModelBuild, so assigning a new list schedules a fresh buildModels
     * pass. Changing the current list object in place does not run the setter and schedules
     * nothing.
     */
    var items: List<BumpItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Divider ids come from the key of the row above. For example, a bump row whose id() is 7 gets
     * "divider_7", which keeps it distinct from the row's own id.
     */
    private fun addDivider(id: String) {
        DividerModel().also {
            it.id(id)
            add(it)
        }
    }

    /**
     * One object handles both VAS row actions and bump row actions, so the same listener is passed
     * to both model types.
     */
    interface BumpControllerListener : VasItemListener.Actions, BumpItemListener.Actions

    /**
     * Epoxy runs this after requestModelBuild. Models are added in list order, so the screen order
     * follows items.
     */
    public override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is BumpItem.Bump -> {
                    BumpItemModel()
                        .also {
                            it.id(item.id())
                            it.bumpItem(item)
                            it.listener(listener)
                            add(it)
                        }
                    addDivider("divider_" + item.id())
                }

                is BumpItem.Vas -> {
                    VasItemModel()
                        .also {
                            // VAS rows are keyed by constructorId, and the divider below uses the
                            // same value with a "divider_" prefix.
                            it.id(item.vasItem.constructorId.toString())
                            it.vasItem(item.vasItem)
                            it.listener(listener)
                            add(it)
                        }
                    addDivider("divider_" + item.vasItem.constructorId)
                }

                is BumpItem.Option -> {
                    OptionModel()
                        .also {
                            // Option models take their id through ids(), from productId, and the
                            // following divider reuses that productId.
                            it.ids(item.product.productId)
                            it.item(item.product)
                            add(it)
                        }
                    addDivider("divider_" + item.product.productId)
                }

                is BumpItem.Advantages -> {
                    // Advantages, disclaimer and promo rows are added without a divider after
                    // them.
                    AdvantagesModel()
                        .also {
                            it.id("advantages")
                            it.advantages(item.items)
                            add(it)
                        }
                }

                is BumpItem.Disclaimer -> {
                    DisclaimerModel()
                        .also {
                            // The id embeds the item's toString() result, so it follows whatever
                            // that string form contains.
                            it.id("disclaimer_$item")
                            it.text(item.text)
                            add(it)
                        }
                }

                is BumpItem.Installment -> {
                    InstallmentPromoModel()
                        .also {
                            // Promo rows carry no data and no listener, only a constant id.
                            it.id("installment_promo")
                            add(it)
                        }
                }

                is BumpItem.SamsungPromo -> {
                    SamsungPromoModel()
                        .also {
                            it.id("samsung_promo")
                            add(it)
                        }
                }

                else -> {}
            }
        }
    }
}
