package ratings.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import app.theme.tokens.ZalrezoTheme
import icons.ZalrezoIcons
import app.icons.basic.ArrowLeft
import ui.typography.toToolbarTitle

@Composable
fun RatingToolbar(
    title: String,
    onBackPressed: () -> Unit
) {
    // Toolbar colors come from the theme, so title, icon tint and background stay consistent with
    // other toolbars.
    val color = ZalrezoTheme.colors.toolbar.background
	// Fixed 2dp shadow separates the toolbar from the content below it.
	val elevation = 2.dp
    TopAppBar(
        title = {
            ZalrezoText(
                text = title,
                color = ZalrezoTheme.colors.toolbar.content,
                style = ZalrezoTheme.typography.title.toToolbarTitle()
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // Back arrow uses the toolbar content color, the same as the title.
                ZalrezoImage(
                    imageVector = ZalrezoIcons.ArrowLeft,
                    tint = ZalrezoTheme.colors.toolbar.content
                )
            }
        },
        backgroundColor = color,
        elevation = elevation
    )
}
