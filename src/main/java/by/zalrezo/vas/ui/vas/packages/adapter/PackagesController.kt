/*
 * Turns a list of package items into Epoxy models in list order, one model per item plus a divider
 * after each package and price row. Assigning `items` stores the list and asks Epoxy to rebuild,
 * and `buildModels` then maps each item variant to its model type with an id. Package rows and the
 * header get the constructor's listener so their actions reach the host.
 */
package by.zalrezo.vas.ui.vas.packages.adapter

import adinsertinfo.SolraNorInfoModel
import com.airbnb.epoxy.EpoxyController
import packageitems.PackageItem
import adview.models.DisclaimerModel
import app.epoxy.models.DividerModel
import packagemodels.InstallmentPromoModel
import packagemodels.PackageItemActions
import packagemodels.PackageItemModel
import packagemodels.PriceModel
import packagemodels.SamsungPromoModel

class PackagesController(private val listener: PackagesListener) : EpoxyController() {

  var items: List<PackageItem> = emptyList()
    set(value) {
      field = value
      // The setter is the only place here that requests a rebuild, so a new list must be assigned
      // for the screen to change.
      requestModelBuild()
    }

  override fun buildModels() {
    items.forEach { item ->
      when (item) {
        PackageItem.InstallmentPromo -> {
          add(
            InstallmentPromoModel().id("installment_promo")
          )
        }
        PackageItem.SamsungPromo -> {
          add(
            SamsungPromoModel().id("samsung_promo")
          )
        }
        is PackageItem.Disclaimer -> {
          add(
            DisclaimerModel()
              .id("disclaimer_$item")
              .setDisclaimer(item.disclaimer)
          )
        }
        is PackageItem.Package -> {
          add(
            PackageItemModel()
              .id(item.data.id.toString())
              .setData(item.data)
              .setListener(listener)
          )
          // Prefixing keeps the divider id distinct from its row's id, e.g. package id 5 gives
          // models "5" and "divider_5".
          addDivider("divider_${item.data.id}")
        }
        is PackageItem.Price -> {
          add(
            PriceModel()
              .id(item.price.amount)
              .setPrice(item.price)
          )
          // Uses the same prefix scheme as package rows, keyed on the price amount instead.
          addDivider("divider_${item.price.amount}")
        }
        is PackageItem.SolraNor -> add(
          SolraNorInfoModel().id("solranor_info")
        )
        is PackageItem.Header -> add(
          PackagesHeaderModel()
            .id("packages")
            .setListener(listener)
            .bind(item)
        )
      }
    }
  }

  private fun addDivider(id: String) {
    add(
      DividerModel().id(id)
    )
  }

  /**
   * Combines both callback interfaces so one object can handle package row actions and header
   * callbacks.
   */
  interface PackagesListener : PackageItemActions.Listener, PackagesControllerListener.ItemCallback
}
