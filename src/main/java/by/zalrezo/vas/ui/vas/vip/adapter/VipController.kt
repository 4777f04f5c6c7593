/*
 * Turns a list of VIP-screen entries into Epoxy models, choosing one model type per VipItem
 * subtype. Assigning items stores the list and schedules a rebuild. buildModels then adds models
 * in list order. VAS, option and VIP rows are each followed by a divider whose id is derived from
 * that row's key. One listener handles actions for both VAS and VIP rows.
 */
package by.zalrezo.vas.ui.vas.vip.adapter

import com.airbnb.epoxy.EpoxyController

import app.epoxy.models.DividerModel
import vascommon.InstallmentPromoModel
import adview.models.DisclaimerModel
import vascommon.VasItemListener
import vascommon.VasItemModel
import vascommon.AdvantagesModel
import vascommon.OptionModel
import vascommon.SamsungPromoModel

import vipitem.VipItemListener
import vipitem.VipItemModel

import vipdata.VipItem

class VipController(private val listener: VipControllerListener) : EpoxyController() {

    /**
     * The setter triggers requestModelBuild on each assignment. Changing the current list object
     * in place does not run it.
     */
    var items: List<VipItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Used after VAS, option and VIP rows. The "divider_" prefix keeps divider ids apart from row
     * ids.
     */
    private fun addDivider(id: String) {
        DividerModel().also {
            it.id(id)
            add(it)
        }
    }

    /**
     * The same listener object is passed to VAS and VIP row models, so it must implement both
     * action sets.
     */
    interface VipControllerListener : VasItemListener.Actions, VipItemListener.Actions

    /**
     * Epoxy runs this after requestModelBuild, and rows appear in the order of items.
     */
    public override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is VipItem.Advantages -> {
                    AdvantagesModel()
                        .also {
                            it.id("advantages")
                            it.advantages(item.items)
                            add(it)
                        }
                }

                is VipItem.Vas -> {
                    VasItemModel()
                        .also {
                            // VAS rows are keyed by constructorId, and the divider that follows
                            // uses "divider_" plus the same value.
                            it.id(item.vasItem.constructorId.toString())
                            it.vasItem(item.vasItem)
                            it.listener(listener)
                            add(it)
                        }
                    addDivider("divider_" + item.vasItem.constructorId)
                }

                is VipItem.Option -> {
                    OptionModel()
                        .also {
                            // Option rows take their id through ids() from productId, which also
                            // forms the divider id.
                            it.ids(item.product.productId)
                            it.item(item.product)
                            add(it)
                        }
                    addDivider("divider_" + item.product.productId)
                }

                is VipItem.Vip -> {
                    VipItemModel()
                        .also {
                            // id() is turned into a string with toString() here. The divider below
                            // converts it implicitly through concatenation, so both use the same
                            // value, for example 12 and "divider_12".
                            it.id(item.id().toString())
                            it.vipItem(item)
                            it.listener(listener)
                            add(it)
                        }
                    addDivider("divider_" + item.id())
                }

                is VipItem.Disclaimer -> {
                    DisclaimerModel()
                        .also {
                            // The id is built from the item's toString() result.
                            it.id("disclaimer_$item")
                            it.text(item.text)
                            add(it)
                        }
                }

                is VipItem.Installment -> {
                    InstallmentPromoModel()
                        .also {
                            // Promo and advantages rows use constant ids, have no listener and get
                            // no divider.
                            it.id("installment_promo")
                            add(it)
                        }
                }

                is VipItem.SamsungPromo -> {
                    SamsungPromoModel()
                        .also {
                            it.id("samsung_promo")
                            add(it)
                        }
                }
            }
        }
    }
}
