/*
 * Turns the current wallet items into Epoxy models. Assigning items triggers a rebuild, and
 * buildModels then adds one balance, header or card model for each item, in list order. The same
 * listener is passed to both balance and card models, so WalletListener combines the two callback
 * interfaces.
 */
package by.zalrezo.vas.ui.wallet.adapter

import android.view.Gravity

import androidx.compose.runtime.internal.StabilityInferred

import by.zalrezo.vas.R

import com.airbnb.epoxy.EpoxyController

import commonmodels.HeaderModel_

import by.zalrezo.core.android.utils.Android

import walletmodel.WalletItem

@StabilityInferred(parameters = 0)
class WalletController(private val listener: WalletListener) : EpoxyController() {

    var items: List<WalletItem> = emptyList()
        set(value) {
            field = value
            // requestModelBuild schedules buildModels, so every assignment rebuilds the models,
            // even when the list is the same.
            requestModelBuild()
        }

    interface WalletListener : CardAdapterListener.CardCallback, WalletAdapterListener.BalanceCallback

    override fun buildModels() {
        for (item in items) {
            when (item) {
                is WalletItem.Balance -> {
                    BalanceModel_().apply {
                        // Balance and header models use fixed ids, so a list with more than one
                        // item of either kind gives models that share an id.
                        id("balance")
                        item(item)
                        listener(listener)
                    }.addTo(this)
                }

                is WalletItem.Header -> {
                    HeaderModel_()
                        .id("header")
                        .title(item.title)
                        .gravity(Gravity.START)
                        .paddingTop(Android.dpToPxInt(12))
                        .paddingStart(Android.dpToPxInt(16))
                        .paddingEnd(Android.dpToPxInt(16))
                        .paddingBottom(Android.dpToPxInt(12))
                        .style(R.style.HeaderText)
                        .addTo(this)
                }

                is WalletItem.Card -> {
                    // The id is derived from the item, as Epoxy requires an id per model.
                    CardModel_().apply {
                        id("card", item.hashCode().toLong())
                        card(item.card)
                        item(item)
                        listener(listener)
                    }.addTo(this)
                }
            }
        }
    }
}
