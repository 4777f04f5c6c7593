package by.zalrezo.compose.designsystem.modifiers

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pads a full screen drawn edge to edge by the system bar insets (status bar on top, navigation bar
 * below), the same insets setComposeContent pads its content by.
 */
@Composable
fun Modifier.screenInsetsPadding(): Modifier =
    this.windowInsetsPadding(WindowInsets.systemBars)
