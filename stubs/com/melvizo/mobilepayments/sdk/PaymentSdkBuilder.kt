// Stand-in for the com.melvizo.mobilepayments payment SDK (not served by any registry): only the members this project calls. Takes no payment: every payment answers unpaid unless a test sets the answer.
package com.melvizo.mobilepayments.sdk

import okhttp3.Call

class PaymentSdkBuilder {
    private var debugMode = false
    private var publicKey: String? = null
    private var endpoint: String? = null

    fun setDebugMode(value: Boolean): PaymentSdkBuilder = apply { debugMode = value }
    fun setSaveCardToggle(value: Boolean): PaymentSdkBuilder = this
    fun setCardHolderFieldVisibility(value: Boolean): PaymentSdkBuilder = this
    fun setSaveCardToggleVisibility(value: Boolean): PaymentSdkBuilder = this
    fun setGPayButtonVisibility(value: Boolean): PaymentSdkBuilder = this
    fun setPublicKey(value: String): PaymentSdkBuilder = apply { publicKey = value }
    fun setEndpoint(value: String): PaymentSdkBuilder = apply { endpoint = value }
    fun setCallFactory(value: Call.Factory): PaymentSdkBuilder = this

    fun build(): PaymentSdk = PaymentSdk(debugMode, publicKey, endpoint)
}
