/*
 * Module-internal set of three chip view kinds, with no data attached.
 */
package by.zalrezo.compose.designsystem.widgets.chips.internal

internal enum class ZalrezoChipsViewType {
    DEFAULT,
    DEFAULT_OUTLINED,
    TAG
}
