/*
 * Draws a square, rounded tile with a camera icon and a caption. It serves as a tap target that
 * reports clicks through onImageAddClick and holds no state of its own. The Box supplies the size,
 * shape, background and click handling, while the inner Column only stacks and centres its two
 * children.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons3.CameraIcon
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import icons.IconHolderB
import ui.typography.regular

@Composable
internal fun ImageAdd(onImageAddClick: () -> Unit) {
    // Modifier order matters here. fillMaxWidth followed by aspectRatio(1f) makes the height equal
    // the available width, so 120dp wide gives 120dp tall. clip comes before the background and
    // clickable, so both the fill and the press indication are cut to the 8dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(
                RoundedCornerShape(8.dp)
            )
            .zalrezoBackground(ZalrezoTheme.colors.background.surface.secondary)
            .clickable { onImageAddClick() },
    ) {
        // Each child sets align(CenterHorizontally) itself, which overrides the Column's Start
        // alignment for that child.
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoImageNew(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                imageVector = CameraIcon.getCamera(IconHolderB.Sharp),
                tint = ZalrezoTheme.colors.icon.neutral.secondary,
            )
            ZalrezoSpacer(
                height = 8.dp
            )
            ZalrezoTextNew(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.solranor_add_photo),
                style = ZalrezoTheme.typography.caption.regular(),
                color = ZalrezoTheme.colors.text.neutral.primary,
            )
        }
    }
}
