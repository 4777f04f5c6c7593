package banner.placement

import by.zalrezo.re.banner.utils.BannerType

/**
 * sealed class, that represents an item that can be put at a position of a list: banner, spacer and so on
 */
sealed class Position {

    /**
     * Empty Item.
     */
    object EmptyItem : Position()

    /**
     * Loader Item.
     */
    object LoaderItem : Position()

    /**
     * Banner Item with specified type and id.
     */
    data class BannerItem(
            val type: BannerType,
            val id: String
    ) : Position()

    /**
     * Spacer Item.
     */
    object SpacerItem : Position()
}
