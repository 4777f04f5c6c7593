/*
 * Provides three composable lambdas for the installment info block: a row of a 16dp info icon, an
 * 8dp spacer and the credit text; a message that calls installmentInfo with a no-op action
 * handler; and a card that wraps that message in a Surface. The card reuses the message lambda, so
 * any change to the message also shows in the card.
 */
package app.payments.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.strings.stringResource
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.resources.R
import compose.widgets.dividers.AppBackgroundSpacer
import icons.IconHolder
import icons4.getInfo
import ui.typography.toTextStyle

object PaymentCardsInstallmentComposables {

    /**
     * The RowScope receiver means this can only be invoked inside a Row or another layout that
     * provides RowScope.
     */
    val installmentInfoContent: @Composable RowScope.() -> Unit = {
        AppImage(
            modifier = Modifier.size(16.dp),
            icon = getInfo(IconHolder.Twotone),
            tint = AppTheme.colors.icon.neutral.secondary,
        )
        AppBackgroundSpacer(width = 8.dp)
        AppText(
            text = stringResource(R.string.vas_about_credit),
            textStyle = AppTheme.typography.body.toTextStyle(),
            textColor = AppTheme.colors.text.neutral.secondary,
        )
    }

    val installmentMessageContent = @Composable {
        installmentInfo(
            // Card actions are ignored here
            onCardsAction = {},
        )
    }

    val installmentCardContent = @Composable {
        Surface(
            content = installmentMessageContent,
        )
    }
}
