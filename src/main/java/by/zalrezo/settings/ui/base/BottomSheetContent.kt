/*
 * Draws a panel asking whether to save a changed setting. It shows a fixed title, a message chosen
 * by the caller, the setting's name and value, and save and cancel buttons. Both buttons report
 * through the single onResult callback, true for save and false for cancel, and leave what happens
 * next to the caller. The name-and-value line comes from getAnnotatedString, which bolds only the
 * label part.
 */
package by.zalrezo.settings.ui.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineGreenButtonColors
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ui.typography.bold

/**
 * messageId must be a valid string resource id, because stringResource resolves it during
 * composition.
 */
@Composable
internal fun BottomSheetContent(
    paramName: String,
    paramValue: String,
    messageId: Int,
    onResult: (Boolean) -> Unit,
) {
    // Background and shape are applied before padding, so the 16dp inset sits inside the coloured,
    // shaped surface rather than around it.
    Column(
        modifier = Modifier
            .zalrezoBackground(
                color = ZalrezoTheme.colors.background.surface.primary,
                shape = ZalrezoTheme.shapes.roundCorners(16.dp, 16.dp),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        zalrezoText(
            text = stringResource(id = R.string.settings_save_changes_title),
            style = ZalrezoTheme.typography.headline.bold(),
        )

        ZalrezoBackgroundSpacer(height = 8.dp)

        zalrezoText(
            text = stringResource(id = messageId),
            style = ZalrezoTheme.typography.body,
        )

        annotatedText(
            text = getAnnotatedString(paramName, paramValue),
            style = ZalrezoTheme.typography.body,
        )

        ZalrezoBackgroundSpacer(height = 16.dp)

        // The primary button confirms and the outlined one below cancels. Each passes a fixed
        // Boolean, so the caller cannot tell the buttons apart in any other way.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.save),
            onClick = { onResult(true) },
        )

        ZalrezoBackgroundSpacer(height = 8.dp)

        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.cancel),
            colors = zalrezoOutlineGreenButtonColors(),
            onClick = { onResult(false) },
        )
    }
}

/**
 * Builds one line with the label and separator in bold and the value in normal weight. For
 * paramName "City" and paramValue "Minsk", it gives a bold "City: " followed by "Minsk". An empty
 * value leaves only the bold label and colon.
 */
@Composable
fun getAnnotatedString(paramName: String, paramValue: String) = buildAnnotatedString {

    withStyle(
        style = SpanStyle(
            fontWeight = FontWeight.Bold,
        ),
    ) {
        append(paramName)
        append(": ")
    }
    append(paramValue)
}
