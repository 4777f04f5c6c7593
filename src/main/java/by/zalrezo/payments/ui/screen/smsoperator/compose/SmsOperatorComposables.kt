package by.zalrezo.payments.ui.screen.smsoperator.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment2.PaymentScreenState
import app.payment2.PaymentSmsOperator
import app.payment2.ProductPayment
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.ProviderType
import payments.compose.component.PaymentDiscountMessage
import payments.smsoperator.component.PaymentSmsOperatorTips

object SmsOperatorComposables {

	/**
	 * Shows operator tips in the list slot.
	 */
	val placeholder: @Composable LazyItemScope.() -> Unit = {
		PaymentSmsOperatorTips()
	}

	/**
	 * Discount message is passed as hidden here regardless of screen state.
	 */
	val item: @Composable LazyItemScope.() -> Unit = {
		PaymentDiscountMessage(showPromocode = false)
	}

	/**
	 * Preview state: three operators, one card payment with a 10 percent discount, discount
	 * message enabled.
	 */
	val preview: @Composable () -> Unit = {
		val state = PaymentScreenState(
			operators = listOf(
				PaymentSmsOperator(operatorType = OperatorType.A1, providers = listOf(ProviderType.IPAY, ProviderType.BAMBOO), price = "от 3.33 р"),
				PaymentSmsOperator(operatorType = OperatorType.MTS, providers = listOf(ProviderType.IPAY), price = "от 3.33 р"),
				PaymentSmsOperator(operatorType = OperatorType.LIFE, providers = listOf(ProviderType.IPAY), price = "от 3.33 р")
			),
			payments = listOf(
				ProductPayment(
					icon = null, product = "title", price = "price", bundlePrice = "price", originalPrice = "",
					paymentType = PaymentType.CARD, discountPercent = "10", cardId = "123", promocodeItems = null
				)
			),
			showDiscountMessage = true
		)

		renderScreenContent(
			state = state,
			onAction = { },
			onPaymentClick = { }
		)
	}

}
