/*
 * Holds two composable lambdas as properties of a singleton object, so every use gets the same
 * lambda instance. footerLambda draws a check icon with text as a full-width, vertically centred
 * row inside an animated-visibility scope. listLambda renders the gallery footer in a fixed state.
 */
package solranor.imageviewer.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonSize
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew as ThemeTextWithIcon
import by.zalrezo.resources.R
import app.icons.basic.Check
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object AdvertInsertionGalleryFooterSingletons {
    /**
     * The row height is the medium button size taken as dp, and 8.dp separates the icon from the
     * text.
     */
    val footerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        ThemeTextWithIcon(
            icon = BasicIcons.Check,
            color = KufarTheme.colors.icon.inverse.primary,
            text = stringResource(R.string.solranor_button_main),
            textStyle = ButtonSize.Medium.textStyle,
            textColor = KufarTheme.colors.text.neutral.primary,
            modifier = Modifier
                .fillMaxWidth()
                .height(ButtonSize.Medium.buttonSize.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            spacing = 8.dp
        )
    }
    /**
     * It passes no images, index 0 and isMain true, and both callbacks do nothing, so selecting or
     * making an image main has no effect here.
     */
    val listLambda: @Composable () -> Unit = {
        AdvertInsertionGalleryFooter(
            imgs = emptyList(),
            selectedIndex = 0,
            isMain = true,
            onSelect = {},
            onMainClick = {}
        )
    }
}
