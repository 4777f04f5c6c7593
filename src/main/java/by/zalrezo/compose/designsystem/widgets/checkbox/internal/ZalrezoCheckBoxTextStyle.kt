package by.zalrezo.compose.designsystem.widgets.checkbox.internal

import ui.typography.ZalrezoTextStyle as AppTextStyle
import ui.typography.ZalrezoTypographyDefaults
import ui.typography.regular

/**
 * Binds each checkbox text size to a regular-weight style from the fallback body typography: the
 * small body is B3 (14 on 20), the large body B1 (16 on 24).
 */
enum class ZalrezoCheckBoxTextStyle(val textStyle: AppTextStyle) {
    /**
     * SMALL takes the small body typography.
     */
    SMALL(
        regular(
            ZalrezoTypographyDefaults.fallbackTypography.B3
        )
    ),
    /**
     * MEDIUM takes the large body typography, not a medium one.
     */
    MEDIUM(
        regular(
            ZalrezoTypographyDefaults.fallbackTypography.B1
        )
    ),
}
