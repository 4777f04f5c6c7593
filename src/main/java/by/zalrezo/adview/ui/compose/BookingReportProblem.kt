/*
 * Shows a padded card that invites the user to report a problem with a booking: a title, an
 * explanatory text and a link-styled line. Only the link line is clickable; tapping it calls
 * onReportBookingProblemClick, and nothing else here keeps state or reacts to input.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ui.typography.regular
import ui.typography.toTitleStyle

@Composable
fun BookingReportProblem(onReportBookingProblemClick: () -> Unit) {
    val cardShape = ZalrezoTheme.shapes.large
    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    val cardColor = ZalrezoTheme.colors.background.surface.primary

    // The outer margin is 12 dp on top and 20 dp at the bottom, so the card sits closer to the
    // content above it than to what follows.
    ZalrezoCard(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp,
            bottom = 20.dp
        ),
        shape = cardShape,
        backgroundColor = cardColor,
        contentPadding = contentPadding
    ) {
        Column {
            val cardTitleText = stringResource(R.string.adview_report_problem)
            zalrezoText(
                text = cardTitleText,
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = toTitleStyle(ZalrezoTheme.typography.title)
            )

            // Spacers of 4 dp and 8 dp separate the title from the details and the details from
            // the link.
            ZalrezoBackgroundSpacer(height = 4.dp)

            // The details text uses the text widget's default color and style, unlike the title
            // and the link, which set both explicitly.
            zalrezoText(text = stringResource(R.string.adview_booking_problem_details))

            ZalrezoBackgroundSpacer(height = 8.dp)

            val linkText = stringResource(R.string.adview_report_problem_to_support)
            val linkTextColor = ZalrezoTheme.colors.text.link
            val linkTextStyle = ZalrezoTheme.typography.body.regular()
            // The clickable modifier keeps the default indication, unlike the ratings header, and
            // its touch area covers only the bounds of this text, not the whole card.
            zalrezoText(
                modifier = Modifier
                    .clickable(
                        onClick = { onReportBookingProblemClick() }
                    ),
                text = linkText,
                color = linkTextColor,
                style = linkTextStyle,
            )
        }
    }
}
