package icon

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A brand's own coloured mark (a city's or a partner's), built as a vector like every other icon.
 */
typealias BrandIcon = ImageVector
