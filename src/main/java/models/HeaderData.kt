package models

/**
 * What the conversation's HeaderView shows of the ad: its title, price and image. Each may be absent:
 * HeaderView then shows the untitled text, an empty price and the image placeholder.
 */
data class HeaderData(
    val title: String?,
    val price: String?,
    val imageUrl: String?
)
