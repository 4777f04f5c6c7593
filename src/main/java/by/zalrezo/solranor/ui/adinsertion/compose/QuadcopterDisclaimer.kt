/*
 * Shows a large grey info disclaimer about quadcopters with an icon, a title, body text and a
 * clickable action text. Tapping the action only calls onUrlClick, so opening the link is left to
 * the caller.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import app.icons3.Info
import disclaimer2.ZalrezoDisclaimerBig as disclaimer
import disclaimer2.zalrezoDisclaimerGreyColors as disclaimerBigColors
import app.theme2.ZalrezoColor
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun QuadcopterDisclaimer(onUrlClick: () -> Unit) {
    disclaimer(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        icon = IconHolderB.Sharp.Info,
        colors = disclaimerBigColors().copy(clickableTextColor = ZalrezoColor(AppTheme.colors.text.accent.green.base)),
        title = stringResource(R.string.solranor_quadracopters_disclaimer_title),
        text = stringResource(R.string.solranor_quadracopters_disclaimer_text).toAnnotatedString(),
        actionText = stringResource(R.string.solranor_quadracopters_disclaimer_url),
        onActionClick = onUrlClick,
    )
}
