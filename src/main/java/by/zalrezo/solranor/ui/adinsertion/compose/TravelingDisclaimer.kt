/*
 * Shows the traveling-category notice in blue, with an action label, and forwards taps on that
 * action to the caller.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import disclaimer2.ZalrezoDisclaimerBig
import disclaimer2.zalrezoDisclaimerBlueColors as blueColors

/**
 * The caller supplies the modifier, so layout and spacing are set outside. icon = null asks the
 * widget to draw no icon.
 */
@Composable
public fun TravelingDisclaimer(modifier: Modifier, onButtonClick: () -> Unit): Unit = ZalrezoDisclaimerBig(
    modifier = modifier,
    icon = null,
    text = stringResource(
        R.string.traveling_category_disclaimer_text,
    ).toAnnotatedString(),
    actionText = stringResource(
        R.string.traveling_category_disclaimer_button,
    ),
    colors = blueColors(),
    onActionClick = onButtonClick,
)
