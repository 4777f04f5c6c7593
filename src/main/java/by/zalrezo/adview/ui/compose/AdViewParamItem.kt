/*
 * Draws one label/value row for an ad parameter, with the label and the value each taking half the
 * width. The value string is prepared first by formatValue. The parameter id then picks how it is
 * drawn: "link_vacancy" becomes a tappable link that reports through onUrlClick, and every other
 * id is shown as plain text. If either the label or the formatted value is null, the row has no
 * children and takes up only its bottom padding.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.LinkCleaner
import app.format.PriceFormatter
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoSpannableText
import by.zalrezo.sharedmodels.entity.Span
import by.zalrezo.sharedmodels.entity.SpanContent
import adview.model.AvParameter

@Composable
internal fun AdViewParamItem(
    param: AvParameter,
    currency: String? = null,
    onUrlClick: (String) -> Unit
) {

    val keyString = param.key
    // The value is formatted before layout, so the null check below tests the final display text
    // rather than the raw value.
    val valueString = formatValue(param, currency)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
    ) {
        if (keyString != null && valueString != null) {
            ZalrezoTextNew(
                modifier = Modifier
                    .weight(1f / 2)
                    .padding(start = 16.dp),
                text = keyString,
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.body
            )
            // This id must match the "link_vacancy" branch in formatValue. There the displayed
            // text is cleaned, while the link target below still uses the raw value.
            if (param.id == "link_vacancy") {
                // The single span starts at 0 and ends at valueString.length - 1. The visible text
                // is the cleaned link, but the content handed to onLinkClick is param.value, or an
                // empty string when the value is null.
                ZalrezoSpannableText(
                    spanContent = SpanContent(
                        text = valueString,
                        spans = listOf(
                            Span(
                                start = 0,
                                end = valueString.length - 1,
                                style = "link",
                                content = param.value ?: ""
                            )
                        )
                    ),
                    modifier = Modifier
                        .weight(1f / 2)
                        .padding(end = 16.dp),
                    style = ZalrezoTheme.typography.body,
                    baseTextColor = ZalrezoTheme.colors.text.link,
                    onLinkClick = onUrlClick
                )
            } else {
                ZalrezoTextNew(
                    modifier = Modifier
                        .weight(1f / 2)
                        .padding(end = 16.dp),
                    text = valueString,
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    style = ZalrezoTheme.typography.body
                )
            }
        }
    }
}

// Area values get the currency symbol appended, vacancy links are passed through the link cleaner.
private fun formatValue(param: AvParameter, currency: String?) : String? =
    when (param.id) {
        "square_meter" -> if (currency == null) {
            // When the currency is null, no symbol is added. When it is set, for example value 50
            // with a currency code, the result is "50 " followed by whatever symbol PriceFormatter
            // returns for that code.
            param.value.toString()
        } else {
            "${param.value} ${PriceFormatter.currencySymbolByCode(currency)}"
        }
        "link_vacancy" -> LinkCleaner.cleanLink(param.id, param.value)
        else -> param.value
    }
