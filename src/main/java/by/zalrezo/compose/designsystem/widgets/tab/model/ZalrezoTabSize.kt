package by.zalrezo.compose.designsystem.widgets.tab.model

import ui.typography.ZalrezoTextStyle
import ui.typography.ZalrezoTypographyDefaults

/**
 * Each size carries the fallback typography style used for tab text.
 */
enum class ZalrezoTabSize(val zalrezoTextStyle: ZalrezoTextStyle) {
    S(ZalrezoTypographyDefaults.fallbackTypography.textS),
    M(ZalrezoTypographyDefaults.fallbackTypography.textM),
    L(ZalrezoTypographyDefaults.fallbackTypography.textL),
    XL(ZalrezoTypographyDefaults.fallbackTypography.textXL)
}
