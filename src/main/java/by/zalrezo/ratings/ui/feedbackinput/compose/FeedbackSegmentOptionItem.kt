package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.feedback2.FeedbackSegmentData
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew

/**
 * One option of the deal-result choice: the segment's label, with its sublabel below when it has
 * one.
 */
@Composable
internal fun FeedbackSegmentOptionItem(segment: FeedbackSegmentData) {
    Column {
        ZalrezoTextNew(
            text = segment.label,
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.body,
        )
        segment.sublabel?.let { sublabel ->
            ZalrezoTextNew(
                text = sublabel,
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.caption,
            )
        }
    }
}
