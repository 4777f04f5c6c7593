package by.zalrezo.analytics.rudder.events.entity

/**
 * The block of a screen an advert was opened from, sent as the "block" of an origin. The label,
 * not the constant name, is what gets sent.
 */
enum class RudderBlock(val label: String) {
    FAVORITES("favorites"),
    MULTIREGION("multiregion"),
    PREVIOUSLY_VIEWED("previously_viewed"),
    RECOMMENDATION_WIDGET("recommendation_widget")
}
