/*
 * Radio button text sizes; each holds a style made from the fallback typography, SMALL from label
 * and MEDIUM from body.
 */
package by.zalrezo.compose.designsystem.widgets.radiobuttons

import ui.typography.ZalrezoColors
import ui.typography.ZalrezoTextStyle
import ui.typography.ZalrezoTypographyDefaults

public enum class ZalrezoRadioButtonTextStyle(public val textStyle: ZalrezoTextStyle) {
    SMALL(ZalrezoColors.toTextStyle(ZalrezoTypographyDefaults.fallbackTypography.label)),
    MEDIUM(ZalrezoColors.toTextStyle(ZalrezoTypographyDefaults.fallbackTypography.body))
}
