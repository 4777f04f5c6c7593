/*
 * Renders the screen shown when an email change fails. It picks the image, title and message from
 * the EmailChangeErrorCode entry whose name matches the backend exception's code. The chosen entry
 * is held in remembered state, and the screen's only action is a button that calls onOkClick.
 */
package email.verification.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.ui.email.EmailChangeErrorCode
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.bold

@Composable
internal fun EmailChangeErrorScreenContent(
    e: ZalrezoBackendException?,
    onOkClick: () -> Unit,
) {
    // Unknown or missing backend codes fall back to the default error
    val code = remember { mutableStateOf(EmailChangeErrorCode.entries.firstOrNull { it.name == e?.code } ?: EmailChangeErrorCode.Default) }

    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weight and the inner column's 0.75 split the column's height 1:3, which starts the
        // content block a quarter of the way down.
        ZalrezoSpacer(modifier = Modifier.weight(0.25f))

        Column(modifier = Modifier.weight(0.75f), horizontalAlignment = Alignment.CenterHorizontally) {
            ZalrezoResourceImage(
                imageRes = code.value.imageRes,
            )
            // The aliased and plain spacer imports resolve to the same function; the height
            // overload gives fixed gaps, and the weight overload gives flexible ones.
            ZalrezoBackgroundSpacer(height = 16.dp)
            ZalrezoText(
                text = stringResource(code.value.titleRes),
                style = ZalrezoTheme.typography.title.bold(),
            )

            ZalrezoBackgroundSpacer(height = 8.dp)

            ZalrezoText(
                text = stringResource(code.value.messageRes),
                style = ZalrezoTheme.typography.body,
                textAlign = TextAlign.Center,
            )

            // Takes up all free height left in the inner column, so the button sits at its bottom.
            ZalrezoSpacer(modifier = Modifier.weight(1f))

            ZalrezoButtonNewWithText(
                text = stringResource(by.zalrezo.resources.R.string.understand),
                onClick = onOkClick,
            )

            ZalrezoBackgroundSpacer(height = 16.dp)
        }
    }
}
