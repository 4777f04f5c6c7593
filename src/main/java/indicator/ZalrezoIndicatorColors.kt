package indicator

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Fill and border colour of an indicator dot, resolved together from its two tokens.
 */
@Immutable
internal data class ZalrezoIndicatorColors(
    val indicatorColor: Color,
    val borderColor: Color,
)
