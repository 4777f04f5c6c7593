package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonClass

/**
 * An advert as the insertion backend loads it for editing, and the draft saved on the device: the
 * raw request parameters under "result".
 */
@JsonClass(generateAdapter = true)
data class AdvertLoaded(
    val result: Map<String, Any?>,
) {

    /**
     * The uploaded images kept under "images": entries that are not objects are skipped.
     */
    val images: List<Image>
        get() = (result["images"] as? List<*>).orEmpty()
            .filterIsInstance<Map<*, *>>()
            .map { image ->
                Image(
                    id = image["id"]?.toString(),
                    mediaStorage = image["media_storage"]?.toString(),
                    path = image["path"]?.toString(),
                )
            }

    val parentCategoryName: String?
        get() = result["parent_category_name"] as? String

    val categoryName: String?
        get() = result["category_name"] as? String

    /**
     * The price followed by its currency, e.g. "120 BYR"; null when no price was entered.
     */
    val priceWithCurrency: String?
        get() = result["price"]?.toString()?.takeIf { it.isNotEmpty() }?.let { price ->
            listOfNotNull(price, result["currency"]?.toString()).joinToString(" ")
        }

    /**
     * An image already on the server: its id (absent for images stored by path) and where it lies.
     */
    data class Image(
        val id: String?,
        val mediaStorage: String?,
        val path: String?,
    )

    /**
     * An image of the advert as it was before editing; a submitted image that matches none of
     * these by id or path is sent as new.
     */
    data class ImageOrigin(
        val id: String?,
        val path: String?,
    )

    /**
     * Details of the loaded advert kept by the insertion form while editing.
     */
    class Details
}
