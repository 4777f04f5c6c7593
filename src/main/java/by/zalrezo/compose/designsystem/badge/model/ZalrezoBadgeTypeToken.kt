/*
 * Style variants a badge can be given.
 */
package by.zalrezo.compose.designsystem.badge.model

enum class ZalrezoBadgeTypeToken {
    ACCENT, PROMO, PRIMARY, SECONDARY, OUTLINE, GHOST
}
