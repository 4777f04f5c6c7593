/*
 * Holds composable lambdas as properties of one object, so each is created once and reused. Three
 * lambdas each render ZalrezoCardIssueScreen for one UI state (Empty, the AuthorizeMsi step or the
 * Agreement step) with a handler that ignores events. Each of those is wrapped in a Surface by the
 * lambda declared after it.
 */
package by.zalrezo.card.ui.issue.compose

import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object ComposableSingletons {
    val titleLambda: @Composable (() -> Unit) = @Composable {
        zalrezoText(
            text = stringResource(R.string.kufcard_zalrezo_card),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.title
        )
    }

    /**
     * Properties initialise from top to bottom, so titleLambda must stay above this one. The same
     * holds for each Surface wrapper and the screen lambda it reads.
     */
    val topBarLambda: @Composable (() -> Unit) = @Composable {
        TopAppBar(
            title = titleLambda,
            backgroundColor = KufarTheme.colors.background.primary,
            elevation = 0.dp
        )
    }

    val screenLambda: @Composable (() -> Unit) = @Composable {
        ZalrezoCardIssueScreen(ZalrezoCardIssueScreenUiState.Empty) { }
    }

    val buttonLambda: @Composable (() -> Unit) = @Composable {
        Surface(content = screenLambda)
    }

    val errorScreenLambda: @Composable (() -> Unit) = @Composable {
        ZalrezoCardIssueScreen(
            ZalrezoCardIssueScreenUiState(ZalrezoCardIssueScreenUiState.Step.AuthorizeMsi())
        ) { }
    }

    val snackbarLambda: @Composable (() -> Unit) = @Composable {
        Surface(content = errorScreenLambda)
    }

    val emptyStateLambda: @Composable (() -> Unit) = @Composable {
        ZalrezoCardIssueScreen(
            ZalrezoCardIssueScreenUiState(ZalrezoCardIssueScreenUiState.Step.Agreement())
        ) { }
    }

    val actionLambda: @Composable (() -> Unit) = @Composable {
        Surface(content = emptyStateLambda)
    }
}
