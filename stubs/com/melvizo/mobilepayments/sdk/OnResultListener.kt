// Stand-in for the com.melvizo.mobilepayments payment SDK (not served by any registry): only the members this project calls. Takes no payment: every payment answers unpaid unless a test sets the answer.
package com.melvizo.mobilepayments.sdk

import com.melvizo.mobilepayments.models.network.response.MelviZoResponse

interface OnResultListener {
    fun onTokenReady(token: String)
    fun onPaymentFinished(melviZoResponse: MelviZoResponse, cardToken: String?)
}
