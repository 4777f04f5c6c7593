/*
 * Draws a top app bar with a title and a back arrow that calls onBackPressed. The background, text
 * and icon colors all come from ZalrezoTheme, and the bar uses a fixed 2dp elevation.
 */
package ratings.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import app.theme.tokens.ZalrezoTheme
import icons.IconHolderB
import app.icons.basic.ArrowLeft
import ui.typography.toTitleStyle as toToolbarTitle

@Composable
fun RatingToolbar(
    title: String,
    onBackPressed: () -> Unit
) {
    val color = ZalrezoTheme.colors.background.primary
	val elevation = 2.dp
    TopAppBar(
        title = {
            ZalrezoText(
                text = title,
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.title.toToolbarTitle()
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // Placing the arrow inside IconButton makes the whole button area respond to the
                // press, not just the drawn icon.
                ZalrezoImage(
                    zalrezoIcon = IconHolderB.ArrowLeft,
                    tint = ZalrezoTheme.colors.icon.neutral.primary
                )
            }
        },
        backgroundColor = color,
        elevation = elevation
    )
}
