/*
 * Provides three composable lambdas: two LazyItemScope slots, one showing the SMS operator tips
 * and one showing the discount message, plus a preview that builds a fixed screen state and
 * renders PaymentSmsOperatorScreenContent with it.
 */
package by.zalrezo.payments.ui.screen.smsoperator.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment.state4.PaymentSmsOperatorScreenState as PaymentScreenState
import app.payment2.PaymentSmsOperator
import app.payment2.ProductPayment
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.ProviderType
import payments.compose.component.PaymentDiscountMessage
import payments.smsoperator.component.PaymentSmsOperatorTips

object SmsOperatorComposables {

	val placeholder: @Composable LazyItemScope.() -> Unit = {
		PaymentSmsOperatorTips()
	}

	val item: @Composable LazyItemScope.() -> Unit = {
		PaymentDiscountMessage(showPromocode = false)
	}

	val preview: @Composable () -> Unit = {
		val state = PaymentScreenState(
			operators = listOf(
				PaymentSmsOperator(operatorType = OperatorType.A1, providerType = listOf(ProviderType.IPAY, ProviderType.BAMBOO), minPrice = "от 3.33 р"),
				PaymentSmsOperator(operatorType = OperatorType.MTS, providerType = listOf(ProviderType.IPAY), minPrice = "от 3.33 р"),
				PaymentSmsOperator(operatorType = OperatorType.LIFE, providerType = listOf(ProviderType.IPAY), minPrice = "от 3.33 р")
			),
			payments = listOf(
				ProductPayment(
					icon = null, title = "title", displayedPrice = "price", originalPriceFormatted = "price", originalPrice = "",
					paymentType = PaymentType.CARD, discountPercent = "10", cardId = "123", promocodeItem = emptyList()
				)
			),
			showDiscountMessage = true
		)

		PaymentSmsOperatorScreenContent(
			state = state,
			onAction = { },
			onPaymentTypeSelected = { }
		)
	}

}
