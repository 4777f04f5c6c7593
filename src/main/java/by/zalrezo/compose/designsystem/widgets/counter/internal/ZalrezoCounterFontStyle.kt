package by.zalrezo.compose.designsystem.widgets.counter.internal

import ui.typography.ZalrezoTextStyle as AppTextStyle
import typography.TextStyles
import typography.fallbackBodyTypography

/**
 * Each constant pairs a counter size with a text style built from the fallback counter typography
 * of that size, each wrapped by TextStyles.bold.
 */
internal enum class ZalrezoCounterFontStyle(val textStyle: AppTextStyle) {
    SMALL_BOLD(TextStyles.bold(fallbackBodyTypography.counter.small)),
    SMALL_REGULAR(TextStyles.bold(fallbackBodyTypography.counter.small)),
    MEDIUM_BOLD(TextStyles.bold(fallbackBodyTypography.counter.medium)),
    /**
     * The regular style for this size is passed through TextStyles.bold as well.
     */
    MEDIUM_REGULAR(TextStyles.bold(TextStyles.regular(fallbackBodyTypography.counter.medium))),
    LARGE_BOLD(TextStyles.bold(fallbackBodyTypography.counter.large)),
    LARGE_REGULAR(TextStyles.bold(TextStyles.regular(fallbackBodyTypography.counter.large))),
}
