/*
 * Builds nested analytics parameter maps for product events with the parameters builder: adding to
 * a list, viewing a product and booking dates. The list and view builders share putProductIds, so
 * both put the advert id under the same product path.
 */
package analytics.params

import java.util.Locale

import json.JsonMapBuilder
import json.parameters

interface ProductParams : ParamsProvider {
    fun addProductToList(advertId: Long, price: Double? = null, customFields: Map<String, Any?>? = null): Map<String, Any?> {
        // Two decimals in English locale, so the separator is always a dot, e.g. 12.5 gives
        // "12.50"; a null price gives the literal "0.0".
        val pricePerItem = price?.let { String.format(Locale.ENGLISH, "%.2f", it) } ?: "0.0"
        return parameters {
            put("addProductToList", parameters {
                putProductIds(advertId)
                put("pricePerItem", pricePerItem)
                put("customFields", customFields)
            })
        }
    }

    fun buildBookingParams(bookingStartDate: String?, bookingEndDate: String?): Map<String, Any?> =
            parameters {
                put("bookingStartDate", bookingStartDate)
                put("bookingEndDate", bookingEndDate)
            }

    /**
     * Nests the id as product.ids.zalrezo, with the advert id given as a string, e.g. 42 becomes
     * {"product":{"ids":{"zalrezo":"42"}}}.
     */
    private fun JsonMapBuilder.putProductIds(advertId: Long) {
        put("product", parameters {
            put("ids", parameters {
                put("zalrezo", advertId.toString())
            })
        })
    }

    fun buildViewProductParams(advertId: Long): Map<String, Any?> =
            parameters {
                put("viewProduct", parameters {
                    putProductIds(advertId)
                })
            }
}
