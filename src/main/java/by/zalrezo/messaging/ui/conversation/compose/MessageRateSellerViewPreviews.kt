/*
 * Supplies two composable lambdas that draw parts of the rate-seller view on their own. One draws
 * a sharp star icon tinted with the theme's green accent icon colour. The other draws the
 * pick-seller action text in bold body style with the matching green text colour.
 */
package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import icons.IconHolderB
import app.icons3.StarIcon
import ui.typography.bold

object MessageRateSellerViewPreviews {

    val iconPreview: @Composable () -> Unit = {
        ZalrezoImage(
            zalrezoIcon = StarIcon.getStar(IconHolderB.Sharp),
            tint = ZalrezoTheme.colors.icon.accent.green.base
        )
    }

    /**
     * The label is read through stringResource, so it follows the current locale.
     */
    val actionTextPreview: @Composable () -> Unit = {
        zalrezoText(
            text = stringResource(R.string.ratings_pick_seller_action),
            color = ZalrezoTheme.colors.text.accent.green.base,
            style = ZalrezoTheme.typography.body.bold()
        )
    }
}
