package by.zalrezo.compose.designsystem.widgets.counter.internal

import ui.typography.ZalrezoTextStyle as AppTextStyle
import ui.typography.ZalrezoTypographyDefaults
import ui.typography.bold
import ui.typography.regular

/**
 * Each constant pairs a counter size with a text style built from the fallback counter typography
 * of that size, each made bold.
 */
internal enum class ZalrezoCounterFontStyle(val textStyle: AppTextStyle) {
    SMALL_BOLD(ZalrezoTypographyDefaults.typography.Counters.Small.bold()),
    SMALL_REGULAR(ZalrezoTypographyDefaults.typography.Counters.Small.bold()),
    MEDIUM_BOLD(ZalrezoTypographyDefaults.typography.Counters.Medium.bold()),
    /**
     * The regular style for this size is made bold as well.
     */
    MEDIUM_REGULAR(ZalrezoTypographyDefaults.typography.Counters.Medium.regular().bold()),
    LARGE_BOLD(ZalrezoTypographyDefaults.typography.Counters.Large.bold()),
    LARGE_REGULAR(ZalrezoTypographyDefaults.typography.Counters.Large.regular().bold()),
}
