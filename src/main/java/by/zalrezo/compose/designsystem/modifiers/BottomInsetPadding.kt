package by.zalrezo.compose.designsystem.modifiers

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pads the bottom by the navigation bar inset only, so content drawn edge to edge ends above the
 * bar; the other sides are left as they are.
 */
@Composable
fun Modifier.bottomInsetPadding(): Modifier =
    this.windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
