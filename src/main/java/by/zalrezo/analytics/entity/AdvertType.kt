/*
 * Marks whether an advert is to SELL or to LET for analytics.
 */
package by.zalrezo.analytics.entity

enum class AdvertType {
    SELL,
    LET
}
