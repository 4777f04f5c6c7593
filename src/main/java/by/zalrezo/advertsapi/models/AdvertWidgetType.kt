/*
 * The three widget kinds an advert list can be built for.
 */
package by.zalrezo.advertsapi.models

enum class AdvertWidgetType {
    REAL_ESTATE,
    SERVICES,
    DEFAULT
}
