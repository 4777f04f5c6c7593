/*
 * Lookup key for one file: its owner and SKU or id.
 */
package app.model

data class ModelServiceData (
    val owner: String,
    val skuOrId: String
)
