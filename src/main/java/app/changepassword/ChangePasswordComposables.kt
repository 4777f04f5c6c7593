/*
 * Exposes two composable lambdas for the Change Password screen, and each one delegates to a
 * render function in a private object. contentLambda draws a password-requirements heading, an 8
 * dp gap and three rule strings passed as one list to multipleClickTextNew. snackbarLambda builds
 * ChangePasswordScreenContent with a remembered SnackbarHostState and fixed arguments.
 */
package app.changepassword

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableTextItem
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.multipleClickTextNew
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import compose.widgets.dividers.ZalrezoHeightSpacer
import ui.typography.ZalrezoColors

/**
 * Object holding composable lambdas for the Change Password screen.
 */
object ChangePasswordComposables {
    /**
     * Rules content with title and list.
     */
    val contentLambda: @Composable ColumnScope.() -> Unit = {
        RulesContentLambda.renderRules(this)
    }

    /**
     * Screen content with a fresh snackbar host state and no-op callbacks.
     */
    val snackbarLambda: @Composable () -> Unit = {
        SnackbarLambda.renderSnackbar()
    }

    private object RulesContentLambda {
        @Composable
        fun renderRules(columnScope: ColumnScope) {
            // The heading gets its color from the body typography style through
            // ZalrezoColors.fromStyle, while the rules below take a color token from
            // ZalrezoTheme.colors.
            zalrezoText(
                text = stringResource(id = R.string.signup_new_password_requirements),
                color = ZalrezoColors.fromStyle(ZalrezoTheme.typography.body),
            )
            // ZalrezoHeightSpacer gives this gap zero width, so it only adds vertical space
            // between the heading and the rules.
            ZalrezoHeightSpacer(height = 8.dp)
            // Only the three rule strings set htmlAnnotated = true. The plain "\n" items between
            // them start each rule on a new line within the same list.
            val rules = listOf(
                ZalrezoClickableTextItem(text = stringResource(id = R.string.signup_password_rule_1), htmlAnnotated = true),
                ZalrezoClickableTextItem(text = "\n"),
                ZalrezoClickableTextItem(text = stringResource(id = R.string.signup_password_rule_2), htmlAnnotated = true),
                ZalrezoClickableTextItem(text = "\n"),
                ZalrezoClickableTextItem(text = stringResource(id = R.string.signup_password_rule_3), htmlAnnotated = true),
            )
            // All five items share one text color and the bodySmall style, which is a different
            // style from the body style used for the heading.
            multipleClickTextNew(
                texts = rules,
                textColor = ZalrezoTheme.colors.text.neutral.primary,
                textStyle = ZalrezoTheme.typography.bodySmall,
            )
        }
    }

    private object SnackbarLambda {
        @Composable
        fun renderSnackbar() {
            // remember keeps the same SnackbarHostState across recompositions, so snackbars queued
            // on it survive redraws of this composable.
            val hostState = remember { SnackbarHostState() }
            ChangePasswordScreenContent(
                hostState,
                "as",
                true,
                { _, _, _ -> },
                {},
            )
        }
    }
}
