/*
 * Leaf composables for the advert header: a favourite checkbox that switches between an active
 * icon and a stroke icon, a "seen" overlay with a badge covering the image area, and a ribbon
 * label drawn over a tinted platform Drawable. The ribbon builds its drawable once per corner and
 * colour combination, then paints it behind the text. Because of that, the ribbon's size follows
 * the label text plus its padding.
 */
@file:Suppress("FunctionName")

package by.zalrezo.adverts.widget.advert.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.DrawableCompat
import badge2.BadgeSize
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as background
import by.zalrezo.compose.designsystem.widgets.checkbox.FavoriteIconCheckBox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import app.theme2.ZalrezoColor
import app.listing.ribbon.RibbonDrawable
import icons.IconHolderB as IconHolder
import ui.badge.ZalrezoBadge
import app.ribbons.ui.RibbonUIModel
import app.icons3.FavoritesStroke
import app.icons3.FavoritesStrokeActive
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold

@Composable
internal fun FavoriteCheckBox(
    modifier: Modifier,
    isFavorite: Boolean,
) {
    // isFavorite alone picks the icon. This wrapper adds no click handling of its own, so any
    // click behaviour comes from the caller's modifier.
    FavoriteIconCheckBox(
        isChecked = isFavorite,
        checkedIcon = IconHolder.Sharp.FavoritesStrokeActive,
        unCheckedIcon = IconHolder.Sharp.FavoritesStroke,
        modifier = modifier,
    )
}

@Composable
internal fun SeenView() {
    // Uses full width and the same 1.64 aspect ratio as the header's image pager, so the overlay
    // matches the image area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = KufarTheme.colors.background.overlay,
                shape = KufarTheme.shapes.medium,
            )
            .aspectRatio(1.64f)
    ) {
        ZalrezoBadge(
            modifier = Modifier.padding(12.dp),
            size = BadgeSize.Small,
            type = ZalrezoBadgeTypeToken.PRIMARY,
            colorScheme = ZalrezoBadgeColorSchemeToken.NEUTRAL,
            text = stringResource(R.string.ads_seen),
        )
    }
}

@Composable
internal fun RibbonView(
    modifier: Modifier,
    ribbon: RibbonUIModel,
    isAbsoluteLeft: Boolean,
) {
    val context = LocalContext.current

    // Keyed on isAbsoluteLeft and ribbon.color, so a new drawable is built when either one
    // changes; a change to the label alone reuses the existing drawable. mutate() runs before
    // tinting so the tint stays on this drawable and does not spread to others that share its
    // constant state.
    val ribbonDrawable = remember(isAbsoluteLeft, ribbon.color) {
        RibbonDrawable(context = context, roundBottomLeftCorner = isAbsoluteLeft)
            .apply {
                DrawableCompat.setTint(mutate(), ribbon.color)
            }
    }

    // Remembered once per drawable so drawBehind gets a stable lambda. On every draw the lambda
    // resizes the drawable to the Box's current size, so a longer label stretches the ribbon.
    val drawScope: DrawScope.() -> Unit = remember(ribbonDrawable) {
        {
            // Pixel sizes are cut to whole numbers. For example, a width of 120.7 becomes 120.
            ribbonDrawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            ribbonDrawable.draw(drawContext.canvas.nativeCanvas)
        }
    }

    // wrapContentSize lets the Box shrink to the padded text instead of stretching to its
    // constraints.
    Box(
        modifier = modifier
            .wrapContentSize()
            .drawBehind(drawScope),
    ) {
        // uppercase() does not depend on the locale, so the label's casing stays the same whatever
        // the device language.
        ZalrezoText(
            modifier = Modifier.padding(
                start = 12.dp,
                top = 2.dp,
                end = 17.dp,
                bottom = 2.dp,
            ),
            text = ribbon.label.uppercase(),
            color = Color.White,
            textStyle = KufarTheme.typography.label.bold(),
        )
    }
}
