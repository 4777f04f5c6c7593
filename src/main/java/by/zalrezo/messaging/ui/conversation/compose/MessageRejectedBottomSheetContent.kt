/*
 * Draws the bottom sheet content shown when a sent message is rejected: a header with a dismiss
 * control, the rejection text, and a confirm button. The header's dismiss and the button both call
 * the same onDismissClick, so the caller decides how the sheet closes. This composable keeps no
 * state of its own.
 */
package by.zalrezo.messaging.ui.conversation.compose

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.bottomsheet.textHeader
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors
import card.AppCardColumn as ZalrezoCardColumn

/**
 * The message is shown as given, so the caller must pass the rejection text already resolved.
 */
@Composable
fun MessageRejectedBottomSheetContent(
    message: String,
    onDismissClick: () -> Unit
) {
    // Back press is consumed without dismissing the sheet
    ZalrezoBackPressHandler(onBackPressed = {})

    // Zero content padding lets the header reach the card's edges, while the text and button each
    // add their own 16 dp horizontal padding.
    ZalrezoCardColumn(
        horizontalAlignment = Alignment.Start,
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(0.dp)
    ) {
        textHeader(
            text = stringResource(R.string.mes_conversation_error_send_rejected),
            onDismissClick = onDismissClick
        )

        zalrezoText(
            text = message,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = ZalrezoTheme.typography.body
        )

        // The two 24 dp spacers separate the text from the button and leave room below the button.
        ZalrezoBackgroundSpacer(height = 24.dp)

        ZalrezoButtonNewWithText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.understand),
            size = ButtonSize.Large,
            colors = zalrezoOutlineBlackButtonColors(),
            onClick = onDismissClick
        )

        ZalrezoBackgroundSpacer(height = 24.dp)
    }
}
