/*
 * Defines a composable content lambda, with BoxScope as its receiver, that draws the signup help
 * string in the theme's body text style.
 */
package by.zalrezo.code.ui.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme

val helpTextContent: @Composable BoxScope.() -> Unit = {
    ZalrezoTextNew(
        text = stringResource(R.string.signup_help),
        style = KufarTheme.typography.body,
    )
}
