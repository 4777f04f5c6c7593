/*
 * Wraps ZalrezoLoader at the extra-large size in two ways: a box sized by the caller, and a
 * full-screen overlay with the theme's primary background and adjustable alpha. In both, the test
 * tag is put on the loader, not on the container.
 */
package designsystem.widgets.loader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import app.theme.tokens.ZalrezoTheme as AppTheme
import loader2.LoaderSize

@Composable
fun ZalrezoProgressBox(
    modifier: Modifier,
    testTag: String = "",
) {
    // The modifier has no default, so the caller sets the box's size, and the loader fills it.
    Box(
        modifier = modifier,
    ) {
        ZalrezoLoader(
            modifier = Modifier
                .fillMaxSize()
                .testTag(testTag),
            size = LoaderSize.ExtraLarge,
        )
    }
}

@Composable
fun ZalrezoProgressScreen(
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    testTag: String = "",
) {
    // The caller's modifier is chained last with then, so it is added after the built-in
    // full-size, background, alpha and click modifiers rather than replacing them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zalrezoBackground(
                AppTheme.colors.background.primary,
            )
            .alpha(alpha)
            // Swallows clicks so content below the overlay is not reachable.
            .clickable(false) {}
            .then(modifier),
    ) {
        ZalrezoLoader(
            modifier = Modifier
                .fillMaxSize()
                .testTag(testTag),
            size = LoaderSize.ExtraLarge,
        )
    }
}
