/*
 * Supplies ready-made composable lambdas for the feedback card header. Two of them draw a 36 by 24
 * dp placeholder. The third draws FeedbacksListingItemCardHeader on the base surface layer with 16
 * dp padding, using one literal ReviewData sample. The sample is unpublished, not edited, not
 * hidden, and has no reply and no images, so the header renders without any live data source.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPlaceholder
import feedback2.FeedbackRatingStatus
import feedback2.ReviewData
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object FeedbacksListingItemCardHeaderContentSingletons {
    /**
     * This is identical to `lambda-2`: a 36 dp wide, 24 dp tall placeholder that takes no input.
     */
    val `lambda-1`: @Composable () -> Unit = {
        ZalrezoPlaceholder(
            width = 36.dp,
            height = 24.dp,
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        ZalrezoPlaceholder(
            width = 36.dp,
            height = 24.dp,
        )
    }

    // Header filled with sample review data
    val `lambda-3`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .zalrezoBackground(KufarTheme.colors.surface.layer.base)
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Every input is a literal, so the header always shows the same content. The empty
            // onTextChanged, onClickFirst and onClickSecond lambdas mean that typing and both
            // clicks have no effect here.
            FeedbacksListingItemCardHeader(
                data = ReviewData(
                    id = "1",
                    userId = "1234",
                    imageUrl = "imageUrl",
                    score = 3.3f,
                    name = "Juan",
                    date = "23.08.2023",
                    text = "not the best user",
                    options = "options, options, options",
                    role = "role",
                    status = FeedbackRatingStatus("status", true),
                    previewImages = emptyList(),
                    images = emptyList(),
                    edited = false,
                    reply = null,
                    hidden = false,
                ),
                published = false,
                onTextChanged = {
                },
                onClickFirst = {
                },
                onClickSecond = {
                },
            )
        }
    }
}
