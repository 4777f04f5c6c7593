/*
 * Lists five guest-group variants and holds no data or behaviour.
 */
package by.zalrezo.feature.booking.filter.data.models

enum class GuestsGroupType {
    FULL,
    TAXONOMY_FULL,
    BASE_FILTERS,
    SIMPLE,
    TAXONOMY_SIMPLE
}
