/*
 * Marks whether an advert comes from a PRIVATE or a PRO source for analytics.
 */
package by.zalrezo.analytics.entity

enum class AdvertSource {
    PRIVATE,
    PRO
}
