package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme

private var cachedThumbnail: ImageVector? = null

// Placeholder art (the illustration's drawing is not in the sources): one solid rounded square in
// the 24 viewport.
private val smallThumbnail: ImageVector
    get() {
        cachedThumbnail?.let { return it }
        val vector = ImageVector.Builder("Dynamic.SmallThumbnail", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(8f, 4f)
                lineTo(16f, 4f)
                arcTo(4f, 4f, 0f, false, true, 20f, 8f)
                lineTo(20f, 16f)
                arcTo(4f, 4f, 0f, false, true, 16f, 20f)
                lineTo(8f, 20f)
                arcTo(4f, 4f, 0f, false, true, 4f, 16f)
                lineTo(4f, 8f)
                arcTo(4f, 4f, 0f, false, true, 8f, 4f)
                close()
            }
        }.build()
        cachedThumbnail = vector
        return vector
    }

/**
 * The small thumbnail picture of the add-photo tile, tinted with the theme's tertiary icon colour
 * so it follows the light or dark theme.
 */
@Composable
internal fun DynamicSmallThumbnail(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentDescription: String?,
) {
    Image(
        imageVector = smallThumbnail,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        colorFilter = ColorFilter.tint(ZalrezoTheme.colors.icon.neutral.tertiary),
    )
}
