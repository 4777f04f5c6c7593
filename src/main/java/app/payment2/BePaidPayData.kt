/*
 * Immutable value that groups everything a payment request needs: store credentials, test mode,
 * endpoint, charge details, order tracking, redirect and notification addresses, and which
 * optional buttons to show.
 */
package app.payment2

import com.melvizo.mobilepayments.models.network.request.Contract

data class BePaidPayData(
    val publicStoreKey: String,
    val isTest: Boolean,
    val endpoint: String,
    val amount: Long,
    val currency: String,
    val description: String,
    val trackingID: String,
    val contract: List<Contract>,
    val returnUrl: String,
    val autoReturn: Int,
    val notificationUrl: String,
    val orderID: String,
    val isSaveCardVisible: Boolean,
    val isGPayButtonVisible: Boolean,
)
