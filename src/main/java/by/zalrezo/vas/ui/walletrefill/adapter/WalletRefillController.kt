/*
 * Turns the list of PaymentFormData entries into Epoxy models for the wallet refill screen, one
 * model per entry in list order. A divider follows each price row and each package row. Setting
 * items schedules a rebuild, and buildModels then reads whatever list is current.
 */
package by.zalrezo.vas.ui.walletrefill.adapter

import com.airbnb.epoxy.EpoxyController
import fr.BalanceModel_
import fr.WalletInfoModel_
import gr.PaymentFormData
import jp.DisclaimerModel_
import jp.DividerModel_
import jp.InstallmentPromoModel_
import jp.PackageItemModel
import jp.PackageItemModel_
import jp.PriceModel_
import jp.SamsungPromoModel_

class WalletRefillController(
	private val listener: Listener
) : EpoxyController() {

	/**
	 * One object serves both the package rows and the spinner row, which is why the same listener
	 * is handed to both model types.
	 */
	interface Listener : PackageItemModel.Listener, SpinnerModel.Listener

	var items: List<PaymentFormData> = emptyList()
		set(value) {
			field = value
			// Without this request the new list would not show until something else triggered a
			// build.
			requestModelBuild()
		}

	private fun addDivider(id: String) {
		DividerModel_().id(id).addTo(this)
	}

	override fun buildModels() {
		items.forEach { item ->
			when (item) {
				is PaymentFormData.Price -> {
					PriceModel_()
						.id(item.item.amount)
						.price(item.item)
						.addTo(this)
					// The "divider_" prefix keeps this id apart from the price row's own id, which
					// is the bare amount.
					addDivider("divider_${item.item.amount}")
				}
				is PaymentFormData.Balance -> {
					BalanceModel_()
						.id("balance")
						.balance(item)
						.addTo(this)
				}
				is PaymentFormData.Package -> {
					PackageItemModel_()
						.id(item.item.name.toString())
						.packageItem(item.item)
						.listener(listener)
						.addTo(this)
					addDivider("divider_${item.item.name}")
				}
				is PaymentFormData.SpinnerItem -> {
					SpinnerModel_()
						.id("spinner")
						.spinner(item)
						.listener(listener)
						.addTo(this)
				}
				is PaymentFormData.Disclaimer -> {
					DisclaimerModel_()
						.id("disclaimer_$item")
						.disclaimer(item.item)
						.addTo(this)
				}
				is PaymentFormData.InstallmentPromo -> {
					InstallmentPromoModel_()
						.id("installment_promo")
						.addTo(this)
				}
				is PaymentFormData.SamsungPromo -> {
					SamsungPromoModel_()
						.id("samsung_promo")
						.addTo(this)
				}
				// Matched by equality with the WalletInfo value rather than by an is type check.
				PaymentFormData.WalletInfo -> {
					WalletInfoModel_()
						.id("wallet_info")
						.addTo(this)
				}
			}
		}
	}
}
