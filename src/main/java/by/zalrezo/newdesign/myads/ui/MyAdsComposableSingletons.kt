/*
 * Holds two fixed composable lambdas for the my-ads screen: a themed button label and a plus icon.
 */
package by.zalrezo.newdesign.myads.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import basicicons.getPlus
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme
import ui.typography.toTextStyle
import uiresources.resolveString

internal object MyAdsComposableSingletons {
    /**
     * Text style and colour are read from the current theme each time this is composed.
     */
    internal val placeholderButtonText: @Composable () -> Unit = {
        zalrezoText(
            resolveString(R.string.myads_placeholder_button_active),
            style = toTextStyle(ZalrezoTheme.typography.buttonStyle),
            color = ZalrezoTheme.colors.textColors.buttonText,
        )
    }

    /**
     * The null content description leaves the icon without a spoken label for accessibility
     * services.
     */
    internal val plusIcon: @Composable () -> Unit = {
        Icon(getPlus(IconHolderB), null)
    }
}
