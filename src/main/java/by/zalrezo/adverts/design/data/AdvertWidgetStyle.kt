/*
 * The widget styles an advert widget can take; only names, no data.
 */
package by.zalrezo.adverts.design.data

enum class AdvertWidgetStyle {
    MINI,
    BIG,
    FASHION,
    FOLLOW_USER,
    VERTICAL,
    VIP,
    RE
}
