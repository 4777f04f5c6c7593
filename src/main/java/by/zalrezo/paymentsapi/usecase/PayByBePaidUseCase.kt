/*
 * Turns one payment into a cold Flow of PaymentEvent values. Each collection builds a new payment
 * SDK instance, attaches a result listener bound to this flow's producer scope, and requests a
 * payment token for a checkout built from BePaidPayData plus the account's email and phone.
 * Results come back only through PaymentResultListener, which sends events into the same scope and
 * closes it when the payment finishes, releasing awaitClose and completing the flow.
 */
package by.zalrezo.paymentsapi.usecase

import app.account.AccountInfo
import com.melvizo.mobilepayments.models.network.request.AdditionalData
import com.melvizo.mobilepayments.models.network.request.Checkout
import com.melvizo.mobilepayments.models.network.request.Customer
import com.melvizo.mobilepayments.models.network.request.Order
import com.melvizo.mobilepayments.models.network.request.SaveCardPolicy
import com.melvizo.mobilepayments.models.network.request.Settings
import com.melvizo.mobilepayments.models.network.request.TokenCheckoutData
import com.melvizo.mobilepayments.models.network.request.TransactionType
import com.melvizo.mobilepayments.sdk.OnResultListener
import com.melvizo.mobilepayments.sdk.PaymentSdkBuilder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.network2.CallFactoryProvider
import app.payment2.BePaidPayData
import app.payment2.PaymentEvent

class PayByBePaidUseCase(
    private val networkApi: CallFactoryProvider,
    private val accountInfo: AccountInfo
) {

    /**
     * Nothing runs until the flow is collected, and collecting it twice starts two separate
     * payments. transactionType defaults to PAYMENT.
     */
    fun payCallbackFlow(
        data: BePaidPayData,
        transactionType: TransactionType = TransactionType.PAYMENT
    ): Flow<PaymentEvent> = callbackFlow {

        // The save-card toggle and card-holder field are always enabled; only the toggle's
        // visibility and the Google Pay button follow the data flags. The shared call factory is
        // handed to the SDK for its requests.
        val sdk = PaymentSdkBuilder()
            .setDebugMode(data.isTest)
            .setSaveCardToggle(true)
            .setCardHolderFieldVisibility(true)
            .setSaveCardToggleVisibility(data.isSaveCardVisible)
            .setGPayButtonVisibility(data.isGPayButtonVisible)
            .setPublicKey(data.publicStoreKey)
            .setEndpoint(data.endpoint)
            .setCallFactory(networkApi.callFactory)
            .build()
        // The listener is attached before getPaymentToken so it is in place for every callback
        // that request triggers.
        sdk.addCallBackListener(createResultListener(data.orderID))

        with(data) {
            // attempts is fixed at 1, and saveCardPolicy is active even when the toggle is hidden.
            // Contact details come from accountInfo rather than from data, and the contract list
            // is copied into an array.
            val beCheckoutData = TokenCheckoutData(
                checkout = Checkout(
                    test = isTest,
                    transactionType = transactionType,
                    attempts = 1,
                    order = Order(
                        amount = amount,
                        currency = currency,
                        description = description,
                        trackingId = trackingID,
                        additionalData = AdditionalData(
                            contracts = contract.toTypedArray()
                        )
                    ),
                    settings = Settings(
                        autoReturn = autoReturn,
                        notificationUrl = notificationUrl,
                        saveCardPolicy = SaveCardPolicy(active = true)
                    ),
                    customer = Customer(
                        email = accountInfo.email,
                        phone = accountInfo.phone
                    )
                )
            )
            sdk.getPaymentToken(beCheckoutData)
        }

        // Stays open until the result listener closes the channel
        awaitClose()
    }

    /**
     * Declared as a ProducerScope extension so the listener receives this flow's scope and can
     * both send to it and close it.
     */
    private fun ProducerScope<PaymentEvent>.createResultListener(
        orderId: String
    ): OnResultListener {

        return PaymentResultListener(this, orderId)
    }
}
