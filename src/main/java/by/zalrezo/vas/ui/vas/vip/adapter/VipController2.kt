/*
 * Builds the Epoxy rows of a VIP list from VipListItem values. Assigning items requests a rebuild,
 * and buildModels adds one model per item, chosen by its subtype, in list order. One listener
 * object handles callbacks from every row type, and only the moderation row receives the mediator.
 */
package by.zalrezo.vas.ui.vas.vip.adapter

import android.view.Gravity

import androidx.compose.runtime.internal.StabilityInferred

import by.zalrezo.re.ui.R

import com.airbnb.epoxy.EpoxyController

import jr.HeaderModel_
import jr.ModerationCallbacks
import jr.ModerationModel_
import jr.PaymentOptionCallbacks
import jr.TextModel_

import us.VipListItem

import by.zalrezo.re.mediator.Mediator

import a7.dp

@StabilityInferred(parameters = 0)
class VipController2(
	private val listener: Listener,
	private val mediator: Mediator
) : EpoxyController() {

	var items: List<VipListItem> = emptyList()
		set(value) {
			field = value
			requestModelBuild()
		}

	/**
	 * Combines four callback interfaces so that a single object can be passed to every row model.
	 */
	interface Listener : PaymentOptionCallbacks.Listener,
		VipItem.Listener,
		ModerationCallbacks.Listener,
		WarningListeners.Listener

	override fun buildModels() {
		items.forEach { item ->
			when (item) {
				is VipListItem.Header -> {
					// Header, footer, moderation and warning rows use fixed ids, so each may
					// appear at most once per list. Only Item rows are keyed by itemId.
					add(
						HeaderModel_()
							.id("header")
							.setTitle(item.text)
							.setListener(listener)
					)
				}
				is VipListItem.Item -> {
					add(VipItemModel_().apply {
						id(item.itemId)
						setItem(item)
						setListener(listener)
					})
				}
				is VipListItem.Footer -> {
					add(TextModel_().apply {
						id("footer")
						text(item.text)
						gravity(Gravity.CENTER)
						paddingTop(dp(8))
						paddingBottom(dp(8))
						style(R.style.FooterText)
					})
				}
				is VipListItem.Moderation -> {
					add(
						ModerationModel_()
							.id("onModeration")
							.setModeration(item.moderation)
							.setMediator(mediator)
							.setListener(listener)
					)
				}
				is VipListItem.Warning -> {
					add(
						WarningModel_()
							.id("warning")
							.setWarning(item)
							.setListener(listener)
					)
				}
			}
		}
	}
}
