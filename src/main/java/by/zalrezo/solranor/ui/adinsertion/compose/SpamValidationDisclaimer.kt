/*
 * Shows a fixed spam-validation warning as a large red-styled disclaimer with an info icon, a
 * title and body text. It takes no parameters, so its content changes only through resources.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons3.Info
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import by.zalrezo.resources.R
import disclaimer2.ZalrezoDisclaimerBig as disclaimerBig
import disclaimer2.zalrezoDisclaimerRedColors as redColors
import icons.IconHolderB

@Composable
fun SpamValidationDisclaimer() {
    // Padding covers start, end and bottom only, which leaves no top inset. The body text, unlike
    // the title, is converted to annotated text before it is passed in.
    disclaimerBig(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        icon = IconHolderB.Sharp.Info,
        colors = redColors(),
        title = stringResource(R.string.solranor_spam_validation_disclaimer_title),
        text = stringResource(R.string.solranor_spam_validation_disclaimer_text).toAnnotatedText(),
    )
}
