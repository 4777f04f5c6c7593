/*
 * Renders one working-day entry as annotated body text: the resolved day name and a colon, then
 * the opening and closing hours joined by an en dash.
 */
package peldato

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.detail.ContentItem
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import app.theme.tokens.ZalrezoTheme as AppTheme
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle

/**
 * Shows a working day as "day: from–to", with the day name styled separately.
 */
@Composable
public fun WorkingDayItem(item: ContentItem.WorkingDay) {
    val workingDay = item.day
    val workingHoursFrom = item.workingHours.first
    val workingHoursTo = item.workingHours.second

    annotatedText(
        text = buildAnnotatedString {
        // Only the day label and colon carry the normal-weight span; the hours keep the weight of
        // the base style.
        withStyle(
            SpanStyle(
                fontWeight = FontWeight.Normal
            )
        ) {
            // workingDay goes to stringResource, so it must be a string resource id, resolved for
            // the current locale.
            append("${stringResource(workingDay)}:")
        }
        append(" $workingHoursFrom–$workingHoursTo")
    },
        color = AppTheme.colors.text.neutral.primary,
        style = AppTheme.typography.body
    )
}
