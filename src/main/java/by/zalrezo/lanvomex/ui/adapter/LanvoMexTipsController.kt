/*
 * Shows each DealTipData as a tip model in an Epoxy list, rebuilding the models whenever a new
 * list is assigned.
 */
package by.zalrezo.lanvomex.ui.adapter

import com.airbnb.epoxy.EpoxyController
import lanvomex.LanvoMexTipModel_
import ui.span.DealTipData

class LanvoMexTipsController : EpoxyController() {

  var items: List<DealTipData> = emptyList()
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    items.forEach { dealTipData ->
      add(
        LanvoMexTipModel_()
            .apply {
              // Ids come from hashCode, so two items with equal hash codes share one id.
              id("tip_${dealTipData.hashCode()}")
              withTipData(dealTipData)
            }
      )
    }
  }
}
