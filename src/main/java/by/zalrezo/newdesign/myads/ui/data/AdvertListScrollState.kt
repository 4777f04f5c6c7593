package by.zalrezo.newdesign.myads.ui.data

/**
 * Where the adverts list is scrolled to: the first visible item's [index] and how far that item
 * is scrolled out at the top ([offset], px). MyAdsActivity compares two such states to tell
 * scrolling up from scrolling down.
 */
data class AdvertListScrollState(
    val index: Int,
    val offset: Int
)
