/*
 * Wraps a single ad id held as a Long.
 */
package adview.model

data class PaymentData(val adId: Long)
