package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Lays out [content] with a fixed [density] and [fontScale], so the device's display and
 * font scaling settings do not affect it.
 */
@Composable
fun UnscalableContent(
    density: Float = 2f,
    fontScale: Float = 1f,
    content: @Composable () -> Unit,
) {
    // Replaces LocalDensity for everything inside, so dp and sp sizes in content resolve at a
    // fixed density of 2 and font scale of 1 unless the caller overrides them.
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = density,
            fontScale = fontScale,
        ),
    ) {
        content()
    }
}
