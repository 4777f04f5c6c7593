package app.vas.promo

/**
 * The heading of the promote screen.
 */
data class TitleVO(val text: String)
