package by.zalrezo.compose.designsystem.widgets.tab.model

import ui.typography.ZalrezoTextStyle
import ui.typography.ZalrezoTypographyDefaults

/**
 * Each size carries the fallback typography style used for tab text: 12, 14, 16 and 18 sp.
 */
enum class ZalrezoTabSize(val zalrezoTextStyle: ZalrezoTextStyle) {
    S(ZalrezoTypographyDefaults.fallbackTypography.C2),
    M(ZalrezoTypographyDefaults.fallbackTypography.C1),
    L(ZalrezoTypographyDefaults.fallbackTypography.B2),
    XL(ZalrezoTypographyDefaults.fallbackTypography.H3)
}
