/*
 * One of these four constants is held at a time as a single expanded-state choice.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.models

enum class FilterExpandedState {
    NONE,
    WHERE,
    WHEN,
    GUESTS,
}
