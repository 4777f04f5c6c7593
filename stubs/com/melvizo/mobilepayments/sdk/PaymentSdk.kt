// Stand-in for the com.melvizo.mobilepayments payment SDK (not served by any registry): only the members this project calls. Takes no payment: every payment answers unpaid unless a test sets the answer.
package com.melvizo.mobilepayments.sdk

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.melvizo.mobilepayments.models.network.request.TokenCheckoutData
import com.melvizo.mobilepayments.models.network.response.MelviZoResponse
import com.melvizo.mobilepayments.models.network.response.ResponseStatus
import com.melvizo.mobilepayments.ui.CardFormActivity

/**
 * Asks for a payment token. No payment server is reached: the answer is always unpaid
 * (FAILED), unless a test has set another one with [setAnswerForTest].
 */
class PaymentSdk internal constructor(val isDebugMode: Boolean, val publicKey: String?, val endpoint: String?) {
    private val listeners = mutableListOf<OnResultListener>()

    fun addCallBackListener(listener: OnResultListener) {
        listeners += listener
    }

    fun removeCallBackListener(listener: OnResultListener) {
        listeners -= listener
    }

    fun getPaymentToken(data: TokenCheckoutData) {
        val answer = testAnswer ?: MelviZoResponse(ResponseStatus.FAILED, "Payment not taken: stand-in payment SDK")
        val targets = listeners.toList()
        // Answered on the main thread after the call returns, as a real SDK answers later.
        Handler(Looper.getMainLooper()).post {
            if (answer.status == ResponseStatus.SUCCESS) answer.tokenProvider?.let { t -> targets.forEach { it.onTokenReady(t) } }
            targets.forEach { it.onPaymentFinished(answer, null) }
        }
    }

    companion object {
        @Volatile
        private var testAnswer: MelviZoResponse? = null

        /** For tests only: the answer every later payment gets; null brings back the unpaid answer. */
        @JvmStatic
        fun setAnswerForTest(answer: MelviZoResponse?) {
            testAnswer = answer
        }

        /** Opens the SDK's card form screen. */
        @JvmStatic
        fun getCardFormIntent(context: Context): Intent = Intent(context, CardFormActivity::class.java)
    }
}
