/*
 * Converts payment SDK callbacks into PaymentEvent values sent to a flow's producer scope. A
 * token-ready callback emits an intermediate event. A finished payment emits at most one result
 * and then closes the channel, which ends the flow. trySend never suspends, so the SDK's callbacks
 * are not blocked by a slow collector.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import com.melvizo.mobilepayments.models.network.response.MelviZoResponse
import com.melvizo.mobilepayments.models.network.response.ResponseStatus
import com.melvizo.mobilepayments.sdk.OnResultListener
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.channels.ProducerScope
import app.payment2.PaymentEvent

internal class PaymentResultListener(
    private val channel: ProducerScope<PaymentEvent>,
    private val orderId: String
) : OnResultListener {

    override fun onTokenReady(token: String) {
        channel.trySend(PaymentEvent.OnTokenReady)
    }

    override fun onPaymentFinished(melviZoResponse: MelviZoResponse, cardToken: String?) {
        when (melviZoResponse.status) {
            ResponseStatus.SUCCESS -> {
                // The success event pairs the orderId given at construction with the response's
                // tokenProvider.
                channel.trySend(PaymentEvent.Success(orderId, melviZoResponse.tokenProvider)).isSuccess
            }
            ResponseStatus.FAILED ,
            ResponseStatus.TIME_OUT,
            ResponseStatus.ERROR -> {
                // A null message counts as not matching, so the error is still sent. FAILED,
                // TIME_OUT and ERROR all map to the same exception with a TimeoutException cause.
                if (melviZoResponse.message?.contains("SDK not initialized") != true) {
                    channel.trySend(
                        PaymentEvent.Error(
                            ZalrezoBackendException(cause = TimeoutException())
                        )
                    )
                }
            }
            else -> {}
        }
        // Runs for every status, including suppressed errors and unlisted statuses, so the flow
        // completes without an event in those cases.
        channel.close()
    }
}
