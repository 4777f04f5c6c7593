/*
 * Draws an add-photo prompt: a rounded, tappable panel with a centered camera icon, title and
 * caption, and 12dp below it a rounded blue-tinted notice row with a lightning icon and a
 * disclaimer. Only the upper panel reacts to taps, by calling onAddPhotoClick; the notice row has
 * no click handler. The function holds no state and only reads theme colors, typography and string
 * resources.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons3.CameraIcon
import app.icons3.Lightning
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconHolderB
import ui.typography.medium

@Composable
fun ImageMainPlaceholder(
    onAddPhotoClick: () -> Unit,
) {
    Column(modifier = Modifier) {
        // Modifier order matters here: clip comes before background and clickable, so both the
        // fill and the press ripple follow the 12dp rounded corners. Padding comes last, so the
        // 32dp above and below the content lies inside the clickable area and the whole panel
        // responds to taps.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(ZalrezoTheme.colors.background.surface.secondary)
                    .clickable(onClick = { onAddPhotoClick() })
                    .padding(vertical = 32.dp),
        ) {
            // The inner column is centered in the box, and each child aligns itself horizontally
            // within that column, so the icon and both texts share one center line.
            Column(modifier = Modifier.align(Alignment.Center)) {
                ZalrezoImageNew(
                    modifier =
                        Modifier
                            .height(32.dp)
                            .width(32.dp)
                            .align(Alignment.CenterHorizontally),
                    imageVector = CameraIcon.getCamera(IconHolderB.Sharp),
                    tint = ZalrezoTheme.colors.text.neutral.tertiary,
                )

                ZalrezoBackgroundSpacer(height = 8.dp)

                ZalrezoTextNew(
                    text = stringResource(R.string.solranor_add_photo_main_placeholder_title),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    style = ZalrezoTheme.typography.title.medium(),
                )

                ZalrezoBackgroundSpacer(height = 8.dp)

                ZalrezoTextNew(
                    text = stringResource(R.string.solranor_add_photo_main_placeholder_description),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = ZalrezoTheme.typography.caption,
                )
            }
        }

        ZalrezoBackgroundSpacer(height = 12.dp)

        // Unlike the upper panel, this row passes the shape to background instead of clipping, so
        // only the fill is rounded. Padding follows background, so the 8dp inset is painted with
        // the tint too.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(ZalrezoTheme.colors.background.accentSubtle.blue.light, RoundedCornerShape(12.dp))
                    .padding(8.dp)
                ,
        ) {
            ZalrezoImageNew(
                modifier =
                    Modifier
                        .height(24.dp)
                        .width(24.dp),
                imageVector = IconHolderB.Sharp.Lightning,
                tint = ZalrezoTheme.colors.icon.accent.blue.base,
            )

            // A width-only spacer puts an 8dp horizontal gap between the icon and the text inside
            // the row.
            ZalrezoBackgroundSpacer(width = 8.dp)

            ZalrezoTextNew(
                text = stringResource(R.string.solranor_add_photo_disclaimer),
                color = ZalrezoTheme.colors.text.accent.blue.base,
                style = ZalrezoTheme.typography.caption,
            )
        }
    }
}
