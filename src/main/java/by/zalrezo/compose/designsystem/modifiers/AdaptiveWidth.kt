package by.zalrezo.compose.designsystem.modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Full width on phones. On tablets (smallest width of 600dp and more, the app's values-sw600dp
 * bucket) the element keeps its own width instead of stretching across the screen.
 */
fun Modifier.adaptiveWidth(): Modifier = composed {
    if (LocalConfiguration.current.smallestScreenWidthDp >= 600) Modifier else Modifier.fillMaxWidth()
}
