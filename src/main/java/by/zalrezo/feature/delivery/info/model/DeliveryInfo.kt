/*
 * Holds the formatted header texts and FAQ entries; the header is null for sellers.
 */
package by.zalrezo.feature.delivery.info.model

import android.text.Spanned

data class DeliveryInfo(val header: CharSequence?,
                        val headerSub: Spanned?,
                        val faqInfo: List<String>)
