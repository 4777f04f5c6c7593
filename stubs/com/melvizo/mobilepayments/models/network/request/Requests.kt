// Stand-in for the com.melvizo.mobilepayments payment SDK (not served by any registry): only the members this project calls. Takes no payment: every payment answers unpaid unless a test sets the answer.
package com.melvizo.mobilepayments.models.network.request

enum class TransactionType { PAYMENT, AUTHORIZATION, TOKENIZATION }

/** Card-on-file contracts a payment may set up. */
enum class Contract { RECURRING, ONECLICK, CREDIT, CARD_ON_FILE }

class SaveCardPolicy(val active: Boolean = false)

class AdditionalData(val contracts: Array<Contract>? = null)

class Order(
    val amount: Long = 0,
    val currency: String = "",
    val description: String = "",
    val trackingId: String? = null,
    val additionalData: AdditionalData? = null,
)

class Settings(
    val autoReturn: Int? = null,
    val notificationUrl: String? = null,
    val returnUrl: String? = null,
    val saveCardPolicy: SaveCardPolicy? = null,
)

class Customer(val email: String? = null, val phone: String? = null)

class Checkout(
    val test: Boolean = false,
    val transactionType: TransactionType = TransactionType.PAYMENT,
    val attempts: Int = 1,
    val order: Order? = null,
    val settings: Settings? = null,
    val customer: Customer? = null,
)

class TokenCheckoutData(val checkout: Checkout)
