/*
 * Holds two composable lambdas as fields of a single object. The first renders one labeled option
 * as two ellipsized single-line texts: the label, then a secondary-colored sublabel. The second
 * builds fixed sample values and hands them to FeedbackInputSegmentAndStars with empty callbacks.
 * The two lambdas share no state.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import app.feedback2.FeedbackInputBuyerRateFirstSegmentData
import app.feedback2.FeedbackInputRegularSegmentData
import app.feedback2.FeedbackSegmentData
import app.ui.labeled.LabeledItem
import app.theme.tokens.ZalrezoTheme as KufarTheme
import kotlin.collections.listOf

internal object ComposableSingletons {

    /**
     * The receiver is RowScope, but the body still wraps everything in its own Row. Only options
     * that are FeedbackSegmentData contribute a sublabel. Any other LabeledItem gets an empty
     * second line, so each option still takes two rows of text.
     */
    internal val lambda_1: @Composable RowScope.(LabeledItem) -> Unit =
        { option: LabeledItem ->
            Row {
                // fillMaxWidth lets long labels use the full available width before the ellipsis
                // cuts them off at one line.
                Column(modifier = Modifier.fillMaxWidth()) {
                    zalrezoText(
                        text = option.label,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // A failed cast or a null sublabel both become an empty string through
                    // orEmpty.
                    zalrezoText(
                        text = (option as? FeedbackSegmentData)?.sublabel.orEmpty(),
                        color = KufarTheme.colors.text.neutral.secondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

    /**
     * Uses mode SEND_FIRST, two segments (DEAL_FAILED and CLASSIFIED_BUYER), 4 stars and a short
     * text. The selected segment is built separately with the same arguments as the second list
     * entry. Arguments are positional, so text comes before stars, and the three trailing
     * callbacks do nothing.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            val mode = FeedbackInputMode.SEND_FIRST
            val segments = listOf(
                FeedbackInputBuyerRateFirstSegmentData(
                    FeedbackInputRegularSegmentData(0, 0, null, "", null, null, null, true, 0),
                    null,
                    null,
                    null,
                    FeedbackSegmentType.DEAL_FAILED,
                    "Первый",
                    "(ваувау)",
                ),
                FeedbackInputBuyerRateFirstSegmentData(
                    FeedbackInputRegularSegmentData(0, 0, null, "", null, null, null, true, 0),
                    null,
                    null,
                    null,
                    FeedbackSegmentType.CLASSIFIED_BUYER,
                    "Второй",
                    "(втор)",
                ),
            )
            val selectedSegment = FeedbackInputBuyerRateFirstSegmentData(
                FeedbackInputRegularSegmentData(0, 0, null, "", null, null, null, true, 0),
                null,
                null,
                null,
                FeedbackSegmentType.CLASSIFIED_BUYER,
                "Второй",
                "(втор)",
            )
            val stars = 4
            val text = "123?"

            FeedbackInputSegmentAndStars(
                mode,
                segments,
                selectedSegment,
                text,
                stars,
                {},
                {},
                {},
            )
        }

}
