package by.zalrezo.compose.designsystem.widgets.checkbox.internal

import typography.AppTextStyle
import typography.TextStyles
import typography.fallbackBodyTypography

/**
 * Binds each checkbox text size to a regular-weight style from the fallback body typography.
 */
internal enum class ZalrezoCheckBoxTextStyle(val textStyle: AppTextStyle) {
    /**
     * SMALL takes the small body typography.
     */
    SMALL(
        TextStyles.regular(
            fallbackBodyTypography.small
        )
    ),
    /**
     * MEDIUM takes the large body typography, not a medium one.
     */
    MEDIUM(
        TextStyles.regular(
            fallbackBodyTypography.large
        )
    ),
}
