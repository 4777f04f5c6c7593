package app.payments.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.strings.stringResource
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.resources.R
import icons.IconHolder
import icons4.getShield
import ui.typography.toTextStyle

object PaymentCardsInfoComposables {

    /**
     * Runs in the RowScope receiver scope, so it can only be placed inside a layout providing that
     * scope.
     */
    val cardsInfoContent: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(R.string.vas_payment_secured_info_text),
            textStyle = AppTheme.typography.body.toTextStyle(),
            textColor = AppTheme.colors.text.neutral.secondary,
        )
    }

    /**
     * Card actions are dropped here because this message is informational only.
     */
    val messageContent = @Composable {
        infoContent(
            tag = "message",
            icon = getShield(IconHolder.Twotone),
            // Card actions are ignored here
            onCardsAction = {},
        )
    }

    /**
     * Surface supplies the themed background behind the message.
     */
    val cardContent = @Composable {
        Surface(
            content = messageContent,
        )
    }
}
