/*
 * Holds fixed composable lambdas for the edit-success popup. `lambda-1` and `lambda-3` both render
 * FeedbacksListingEditSuccessPopupContent, and `lambda-2` lays out a row body from string
 * resources. That body is a green info icon, a 12 dp gap, and a column holding a bold title above
 * a body-style message. Each lambda is a val in an object, so every use gets the same instance and
 * none of them hold mutable state.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import ui.typography.bold
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.icons3.Info

internal object FeedbacksListingEditSuccessPopupSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        FeedbacksListingEditSuccessPopupContent()
    }

    // Content of the card: icon on the left, title and message stacked on the right
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        ZalrezoImageNew(
            imageVector = IconHolderB.Sharp.Info,
            tint = KufarTheme.colors.icon.accent.green.base,
        )
        KufarBackgroundSpacer(width = 12.dp)
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .align(Alignment.CenterVertically),
        ) {
            // The column's weight and the title's weight both use fill = false, so each takes at
            // most the leftover space without being stretched. Long text wraps inside the row, and
            // the unweighted message is measured before the title.
            ZalrezoText(
                modifier = Modifier
                    .weight(1f, fill = false),
                text = stringResource(id = R.string.ratings_feedback_input_edit_success_title),
                style = KufarTheme.typography.title.bold(),
                color = KufarTheme.colors.text.neutral.primary,
            )
            KufarBackgroundSpacer(height = 8.dp)
            ZalrezoText(
                text = stringResource(id = R.string.ratings_feedback_input_edit_success_message),
                style = KufarTheme.typography.body,
                color = KufarTheme.colors.text.neutral.primary,
            )
        }
    }

    /**
     * This has the same body as `lambda-1`. It is still a separate instance.
     */
    val `lambda-3`: @Composable () -> Unit = {
        FeedbacksListingEditSuccessPopupContent()
    }
}
