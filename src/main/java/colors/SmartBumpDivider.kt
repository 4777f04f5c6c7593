package colors

import androidx.compose.ui.graphics.Color
import app.theme2.ColorScheme

/**
 * Colour of the vertical divider inside a smart-bump history card: the same border tone as the
 * card's horizontal divider (the default of ZalrezoMaxWidthDivider), so both lines match.
 */
val ColorScheme.smartBumpDivider: Color
    get() = border.neutral.tertiary
