/*
 * Runs the payment success screen by exposing read-only screen data and filling in its upsell part
 * once LoadUpSaleData arrives. Loading sends a purchase event and asks the use case for upsell
 * data. On a backend error or a missing value, it logs the problem and falls back to an upsell
 * built locally from the same payment info. Both paths write state through updateUpSaleData, which
 * clears the loading flag and tracks an SMS upsell view.
 */
package by.zalrezo.payments.ui.screen.success

import analytics.AnalyticsTracker
import app.analytics.events.KufsPurchasedEvent
import app.analytics.events.UpSaleShownEvent
import app.analytics.events.UpSaleSmsShownEvent
import app.analytics.events.VasPurchasedEvent
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentUpSaleState
import app.result.valueOrNull
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.paymentsapi.usecase.GetUpsellUseCase
import by.zalrezo.sharedmodels.entity.vas.VasType
import logging.ErrorLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.success.state.PaymentSuccessScreenData
import payment.success.state.UpSaleAction

internal class PaymentSuccessViewModel(
	private val paymentInfo: PaymentInfo2,
	private val getUpsellUseCase: GetUpsellUseCase,
	private val tracker: AnalyticsTracker
) : BaseViewModel() {

	private val mutableState = MutableStateFlow(
		PaymentSuccessScreenData()
	)
	val state = mutableState.asStateFlow()

	/**
	 * The click action only logs a view of an upsell already in state and loads nothing.
	 */
	fun onAction(action: UpSaleAction) {
		when (action) {
			is UpSaleAction.LoadUpSaleData -> loadUpSaleData(action.shouldShowUpSale, action.smsPayment)
			UpSaleAction.LogUpSellActionClicked -> trackUpSaleShown()
		}
	}

	private fun loadUpSaleData(shouldShowUpSale: Boolean, smsPayment: Boolean) {
		scope.launch {
			// Each LoadUpSaleData action sends one purchase event before the request, so repeated
			// actions track repeated purchases.
			trackPurchase()
			val result = getUpsellUseCase.getUpSellData(
				paymentInfo = paymentInfo, shouldShowUpSale = shouldShowUpSale, smsPayment = smsPayment
			)
			when (val error = result.exceptionOrNull()) {
				is ZalrezoBackendException -> {
					ErrorLogger.error(error)
					updateUpSaleData(
						upSaleData = getUpsellUseCase.buildUpSell(paymentInfo, smsPayment)
					)
				}
				else -> {
					// When the call yields no value and no backend error, the cause is wrapped in
					// a ZalrezoBackendException (a NullPointerException when there is none) and
					// logged, then a locally built upsell replaces the missing data.
					val upSaleData = result.valueOrNull() ?: ZalrezoBackendException(cause = error ?: NullPointerException())
						.also { ErrorLogger.error(it) }
						.let { getUpsellUseCase.buildUpSell(paymentInfo, smsPayment) }
					updateUpSaleData(upSaleData)
				}
			}
		}
	}

	private fun trackUpSaleShown() {
		// If the current state does not hold an UpSale, for example before loading has set one,
		// the click is not tracked.
		val upSaleData = mutableState.value.upSaleData
		if (upSaleData is PaymentUpSaleState.UpSale) {
			tracker.track(UpSaleShownEvent(paymentInfo, upSaleData.isVip))
		}
	}

	private fun updateUpSaleData(upSaleData: PaymentUpSaleState) {
		mutableState.update {
			it.copy(isLoading = false, upSaleData = upSaleData)
		}
		// This fires for any UpSale written, whether it came from the request or from the local
		// fallback.
		if (upSaleData is PaymentUpSaleState.UpSale) {
			tracker.track(UpSaleSmsShownEvent(paymentInfo, upSaleData.isVip))
		}
	}

	private fun trackPurchase() = when {
		// Wallet purchases get their own event with no category, and every other type reports the
		// payment category.
		paymentInfo.vasType == VasType.WALLET -> {
			tracker.track(KufsPurchasedEvent())
		}
		else -> {
			tracker.track(VasPurchasedEvent(paymentInfo.category))
		}
	}

}
