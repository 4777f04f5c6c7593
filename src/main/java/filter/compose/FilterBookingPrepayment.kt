/*
 * Draws the booking-prepayment filter row: a title, a subtitle with an embedded link, a checkbox
 * and a divider. Check changes go out through onCheckboxChanged together with the item's
 * parameterValue. The subtitle link sends UrlConfig.cardUrl through onUrlClicked.
 * PrepaymentSubtitle fills a format resource with the link text and bookingBallBack, then tags the
 * link span with a "URL" annotation that the tap handler looks up by character offset.
 */
package filter.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as ZalrezoCheckbox
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import app.network2.UrlConfig
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoDivider as ZalrezoDividerWithModifier

/**
 * Nothing here stores the checked state; the caller must pass an updated filterItem for the
 * checkbox to change.
 */
@Composable
fun FilterBookingPrepayment(
    filterItem: FilterItem.CheckboxBookingPrepayment,
    onUrlClicked: (String) -> Unit,
    bookingBallBack: String,
    onCheckboxChanged: (Boolean, ParameterValue.BoolValue) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                // A tap anywhere on the column reports the negation of isChecked, so a tap while
                // unchecked reports true, just as the checkbox itself would.
                onCheckboxChanged(
                    !filterItem.isChecked,
                    filterItem.parameterValue
                )
            }
            .padding(start = 16.dp, end = 16.dp, top = 18.dp)
    ) {
        Row {
            Column(modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f)) {
                zalrezoText(filterItem.name)
                ZalrezoBackgroundSpacer(height = 2.dp)

                PrepaymentSubtitle(bookingBallBack, onUrlClicked)
            }
            ZalrezoCheckbox(
                checked = filterItem.isChecked,
                onCheckedChange = { isChecked ->
                onCheckboxChanged(
                    isChecked,
                    filterItem.parameterValue
                )
            })
        }

        ZalrezoBackgroundSpacer(height = 16.dp)

        ZalrezoDividerWithModifier(
            color = ZalrezoTheme.colors.border.neutral.tertiary,
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
    }
}

@Composable
private fun PrepaymentSubtitle(
    bookingBallBack: String,
    onUrlClicked: (String) -> Unit
) {
    val clickableText = stringResource(R.string.filter_booking_prepayment_clickable_text)
    val tagUrl = "URL"

    val subtitle = if (bookingBallBack.isNotEmpty()) {
        stringResource(R.string.filter_booking_prepayment_subtitle, clickableText, bookingBallBack)
    } else {
        // Without a booking value, strip the leftover '%' characters from the formatted text
        stringResource(R.string.filter_booking_prepayment_subtitle, clickableText, "")
            .replace("%", "")
            .trim()
    }

    // The span starts at the first occurrence of clickableText in the finished subtitle. For
    // example, a 6-character link found at index 10 gives the range 10 until 16, with the end
    // exclusive.
    val textStart = subtitle.indexOf(clickableText)
    val textEnd = textStart + clickableText.length

    val subtitleText = buildAnnotatedString {
        append(subtitle)
        addStringAnnotation(tag = tagUrl, annotation = clickableText, start = textStart, end = textEnd)
        addStyle(SpanStyle(color = ZalrezoTheme.colors.text.link), textStart, textEnd)
    }

    clickableText(
        text = subtitleText,
        style = ZalrezoTheme.typography.body,
        color = ZalrezoTheme.colors.text.neutral.primary
    ) { offset ->
        val annotations = subtitleText.getStringAnnotations(tag = tagUrl, start = offset, end = offset)
        // Querying with both start and end at the tapped offset matches only annotations whose
        // range covers that character, so taps elsewhere in the subtitle are ignored. Any match
        // opens UrlConfig.cardUrl, whatever the annotation holds.
        if (annotations.firstOrNull() != null) {
            onUrlClicked(UrlConfig.cardUrl)
        }
    }
}
