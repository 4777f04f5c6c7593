/*
 * Builds one BankItemModel per bank entry, in list order. Each model is keyed by the entry's id
 * and wired to the shared contract listener. Assigning items triggers a rebuild.
 */
package by.zalrezo.vas.ui.vas.bump.screen.selectBank.adapter

import com.airbnb.epoxy.EpoxyController

import selectbank.BankItemModel
import selectbank.SelectBankContract

import bankdata.BankItem

class SelectBankController(private val listener: SelectBankContract.Listener) : EpoxyController() {

    var items: List<BankItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    public override fun buildModels() {
        items.forEach { item ->
            BankItemModel()
                .also {
                    it.id(item.id())
                    it.bankItem(item)
                    it.listener(listener)
                    add(it)
                }
        }
    }
}
