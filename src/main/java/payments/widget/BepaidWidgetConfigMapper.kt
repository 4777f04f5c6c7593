/*
 * Turns backend checkout responses into the configuration for a card payment widget. Each of the
 * three builders reads a different response shape and throws IllegalStateException as soon as a
 * required field is missing. Optional fields get defaults, and the builder passes everything to
 * createWidgetConfig, which adds the fixed checkout endpoint. The builders differ in where the
 * amount and test flag come from and in whether the save-card and GPay controls are shown.
 */
package payments.widget

import app.payment2.BePaidPayData
import by.zalrezo.booking.datasource.backend.model.PaymentResponse
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.mycardsapi.datasource.model.CardTokenizationResponse
import by.zalrezo.vasapi.model.ProductPayResponse
import com.melvizo.mobilepayments.models.network.request.Contract

class BepaidWidgetConfigMapper {
	/**
	 * Every config uses the same endpoint, and the fallback return address is used whenever the
	 * checkout settings have no success URL.
	 */
	private val checkoutBaseUrl = "https://checkout.bepaid.by/ctp/api/"
	private val defaultReturnUrl = "https://www.shop.example/"
	/**
	 * The flag is read once, when the mapper is constructed, so changing the toggle later has no
	 * effect on an existing instance; only the product builder uses it.
	 */
	private val debugMode = FeatureToggles.BEPAID_NATIVE_WIDGET_DEBUG_MODE.isEnabled

	/**
	 * Takes the amount from the caller rather than from the checkout order. The description and
	 * tracking id come from the separate payment response, where a missing value becomes an empty
	 * string instead of an error.
	 */
	fun buildCardWidgetConfig(
		response: CardTokenizationResponse,
		paymentResponse: PaymentResponse,
		amount: Int,
	): BePaidPayData {
		val checkout = response.data?.checkout ?: error("checkout is null")
		val publicKey = checkout.publicKey ?: error("publicKey is null")
		val isTest = checkout.test ?: false
		val returnUrl = checkout.settings?.successUrl ?: defaultReturnUrl
		val paymentAmount = amount
		val currency = checkout.order?.currency ?: error("currency is null")
		val orderDescription = paymentResponse.payment?.description ?: ""
		val orderId = paymentResponse.payment?.externalId ?: ""
		// Contract names are upper-cased before Enum.valueOf so that lower-case names match the
		// constants. A name with no matching constant throws IllegalArgumentException, while an
		// empty list passes through unchanged.
		val contract = checkout
			.order
			?.additionalData
			?.contract
			?.map { Contract.valueOf(it.uppercase()) }
			?: error("contract is null")
		val autoReturn = checkout.settings?.autoReturn ?: 0
		val notificationUrl = checkout.settings?.notificationUrl ?: error("notificationUrl is null")
		val orderID = response.orderId?: error("orderID is null")
		return createWidgetConfig(
			publicKey = publicKey,
			isTest = isTest,
			returnUrl = returnUrl,
			amount = paymentAmount.toLong(),
			currency = currency,
			description = orderDescription,
			trackingID = orderId,
			contract = contract,
			autoReturn = autoReturn,
			notificationUrl = notificationUrl,
			orderID = orderID,
			isSaveCadrVisible = true,
			isGPayButtonVisible = true,
		)
	}

	/**
	 * The test flag comes from the debug toggle rather than from the response, and the order must
	 * supply the amount, description and tracking id.
	 */
	fun buildProductWidgetConfig(
		productPayResponse: ProductPayResponse,
	): BePaidPayData {
		val checkout = productPayResponse.payload?.checkout ?: error("checkout is null")
		val publicKey = checkout.publicKey ?: error("publicKey is null")
		val isTest = debugMode
		val returnUrl = checkout.settings?.successUrl ?: defaultReturnUrl
		val amount = checkout.order?.amount ?: throw IllegalStateException("amount is null")
		val currency = checkout.order?.currency ?: error("currency is null")
		val orderDescription = checkout.order?.description ?: error("description is null")
		val orderId = checkout.order?.trackingId ?: error("trackingId is null")
		val contract = checkout.order?.additionalData?.contract?.map { Contract.valueOf(it.uppercase()) }
			?: error("contract is null")
		val autoReturn = checkout.settings?.autoReturn ?: 0
		val notificationUrl = checkout.settings?.notificationUrl ?: error("notificationUrl is null")
		val orderID = productPayResponse.orderId ?: error("orderID is null")
		return createWidgetConfig(
			publicKey = publicKey,
			isTest = isTest,
			returnUrl = returnUrl,
			amount = amount,
			currency = currency,
			description = orderDescription,
			trackingID = orderId,
			contract = contract,
			autoReturn = autoReturn,
			notificationUrl = notificationUrl,
			orderID = orderID,
			isSaveCadrVisible = true,
			isGPayButtonVisible = true,
		)
	}

	/**
	 * Builds a config for tokenizing a card with no purchase. Every value comes from the
	 * tokenization response, and the save-card and GPay controls are hidden.
	 */
	fun buildCardWidgetConfigWithoutPayment(response: CardTokenizationResponse): BePaidPayData {
		val checkout = response.data?.checkout ?: error("publicKey is null")

		val publicKey = checkout.publicKey ?: error("publicKey is null")
		val isTest = response.data?.checkout?.test ?: false
		val returnUrl = response.data?.checkout?.settings?.successUrl ?: this.defaultReturnUrl
		val amount = checkout.order?.amount ?: throw IllegalStateException("amount is null")
		val currency = checkout.order?.currency ?: error("currency is null")
		val orderDescription = checkout.order?.description ?: error("description is null")
		val orderId = checkout.order?.trackingId ?: error("trackingId is null")
		val contract = checkout.order?.additionalData?.contract?.map { Contract.valueOf(it.uppercase()) }
			?: error("contract is null")
		val autoReturn = response.data?.checkout?.settings?.autoReturn ?: 0
		val notificationUrl = checkout.settings?.notificationUrl ?: error("notificationUrl is null")
		val orderID = response.orderId ?: error("orderID is null")

		return createWidgetConfig(
			publicKey = publicKey,
			isTest = isTest,
			returnUrl = returnUrl,
			amount = amount,
			currency = currency,
			description = orderDescription,
			trackingID = orderId,
			contract = contract,
			autoReturn = autoReturn,
			notificationUrl = notificationUrl,
			orderID = orderID,
			isSaveCadrVisible = false,
			isGPayButtonVisible = false,
		)
	}

	/**
	 * Copies its arguments into BePaidPayData one to one, renaming publicKey to publicStoreKey and
	 * adding the endpoint. It does no checks of its own, so callers must pass values that are
	 * already validated.
	 */
	fun createWidgetConfig(
		publicKey: String,
		isTest: Boolean,
		returnUrl: String,
		amount: Long,
		currency: String,
		description: String,
		trackingID: String,
		contract: List<Contract>,
		autoReturn: Int,
		notificationUrl: String,
		orderID: String,
		isSaveCadrVisible: Boolean,
		isGPayButtonVisible: Boolean
	): BePaidPayData {
		return BePaidPayData(
			publicStoreKey = publicKey,
			isTest = isTest,
			endpoint = checkoutBaseUrl,
			amount = amount,
			currency = currency,
			description = description,
			trackingID = trackingID,
			contract = contract,
			returnUrl = returnUrl,
			autoReturn = autoReturn,
			notificationUrl = notificationUrl,
			orderID = orderID,
			isSaveCardVisible = isSaveCadrVisible,
			isGPayButtonVisible = isGPayButtonVisible,
		)
	}
}
