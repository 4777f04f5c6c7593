/*
 * Declares the tab choices for the limits screen, currently one learn-more entry.
 */
package app.ads

sealed interface LimitsTab {
    data object LearnMoreLimits : LimitsTab
}
