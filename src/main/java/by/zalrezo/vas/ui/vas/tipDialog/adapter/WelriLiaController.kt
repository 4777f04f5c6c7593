/*
 * Turns a list of tip items into Epoxy models. Assigning items requests a rebuild, and buildModels
 * adds one model per item, chosen by its subtype, in list order.
 */
package by.zalrezo.vas.ui.vas.tipDialog.adapter

import androidx.compose.runtime.internal.StabilityInferred

import by.zalrezo.re.ui.R

import com.airbnb.epoxy.EpoxyController

import jr.TextModel_

import rs.ExpandableVipModel_
import rs.TipHeaderModel_
import rs.TipModel_

import ss.TipItem

import a7.dp

@StabilityInferred(parameters = 0)
class WelriLiaController : EpoxyController() {

	var items: List<TipItem> = emptyList()
		set(value) {
			field = value
			requestModelBuild()
		}

	override fun buildModels() {
		items.forEach { model ->
			when (model) {
				is TipItem.Header -> {
					add(TipHeaderModel_().apply {
						id(model.id)
						setHeader(model)
					})
				}
				is TipItem.Tip -> {
					add(TipModel_().apply {
						id(model.id)
						setTip(model)
					})
				}
				is TipItem.Text -> {
					// The text doubles as the model id, so two Text items with the same text would
					// share an id within one build.
					add(
						TextModel_()
							.id(model.text)
							.text(model.text)
							.style(R.style.TipText)
							.paddingStart(dp(16))
							.paddingEnd(dp(16))
							.paddingTop(dp(24))
							.paddingBottom(dp(8))
					)
				}
				is TipItem.Expandable -> {
					// This row has a fixed id, so a list can hold at most one Expandable item.
					add(
						ExpandableVipModel_()
							.id("expandableVip")
					)
				}
			}

		}
	}
}
