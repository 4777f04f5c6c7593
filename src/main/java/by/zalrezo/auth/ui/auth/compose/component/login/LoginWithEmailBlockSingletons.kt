/*
 * Keeps composable lambdas for the email login block as object properties that are created once
 * and reused. The button lambda nests the email field lambda inside a Material Surface.
 */
package by.zalrezo.auth.ui.auth.compose.component.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme

// Shared composable lambdas used by the login-with-email block.
internal object LoginWithEmailBlockSingletons {

    /**
     * Uses a BoxScope receiver so it can be placed as Box content; the label takes the body style
     * and link color from the theme.
     */
    val forgetPasswordBlock: @Composable BoxScope.() -> Unit = {
        val style = KufarTheme.typography.body
        val color = KufarTheme.colors.text.link
        zalrezoText(stringResource(id = R.string.signup_forget_password), style = style, color =  color)
    }
    val emailFieldLambda: @Composable () -> Unit = {
        LoginScreenLoginWithEmailBlock(
            false,
            {},
            { _, _ -> },
            {},
            {},
        )
    }

    val buttonLambda: @Composable () -> Unit = {
        Surface(content = emailFieldLambda)
    }
}
