/*
 * A stateless confirmation screen shown after an email change: an envelope image, a bold title
 * that ends with the new address, two centered explanation paragraphs, and one button pinned to
 * the bottom. The caller supplies the address to display and the click handler. The button only
 * forwards taps to onOpenEmailClick, so what opening the mail app means is left to the caller.
 */
package by.zalrezo.settings.ui.email.change.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import buttons.ZalrezoButtonNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.bold

@Composable
fun EmailChangeScreenConfirmationContent(
    email: String,
    onOpenEmailClick: () -> Unit
) {
    // Modifier.weight on the spacer below needs this ColumnScope; the column must get bounded height
    // from its caller for the button to be pushed down.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZalrezoSpacer(modifier = Modifier.height(16.dp))

        ZalrezoResourceImage(
            modifier = Modifier
                .size(140.dp),
            resId = R.drawable.signup_ic_envelope,
        )

        ZalrezoSpacer(modifier = Modifier.height(32.dp))

        ThemeText(
            text = stringResource(id = R.string.verification_email_verify_title) + " $email",
            textStyle = AppTheme.typography.title.bold(),
            textAlign = TextAlign.Center
        )

        ZalrezoSpacer(modifier = Modifier.height(16.dp))

        ThemeText(
            text = stringResource(id = R.string.verification_email_verify_message_1),
            textStyle = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )

        ZalrezoSpacer(modifier = Modifier.height(8.dp))

        ThemeText(
            text = stringResource(id = R.string.verification_email_verify_message_2),
            textStyle = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )

        // This weighted spacer soaks up all remaining height, which pushes the button to the
        // bottom edge while the text block stays at the top.
        ZalrezoSpacer(modifier = Modifier.weight(1f))

        // The button has no enabled or loading arguments here, and it passes onOpenEmailClick
        // straight through with no wrapping.
        ZalrezoButtonNew(
            text = stringResource(id = R.string.verification_email_verify_button),
            onClick = onOpenEmailClick
        )
    }
}
