/*
 * Draws one entry of a booking cancellation list. On the left is a fixed-width date column, and on
 * the right are a tinted icon, an info title and an info description. A divider closes each entry.
 * The icon tint comes from the theme's accent icon colors, chosen by the item's color token. Both
 * date texts are optional and are skipped when null. The left column keeps its width even when it
 * is empty, so the info columns of stacked entries stay aligned.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.ui.data.BookingCancellationColorToken
import by.zalrezo.adview.ui.data.BookingCancellationItem
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import app.theme.tokens.ZalrezoTheme
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import ui.typography.ZalrezoColors
import ui.typography.medium

@Composable
internal fun BookingCancellationItemView(
    data: BookingCancellationItem,
) {
    // The when has no else branch, so it must cover every token. Adding a
    // BookingCancellationColorToken value breaks compilation until it is mapped here. For example,
    // GREEN resolves to icon.accent.green.base.
    val color = when (data.iconColor) {
        BookingCancellationColorToken.RED -> ZalrezoTheme.colors.icon.accent.red.base
        BookingCancellationColorToken.GREEN -> ZalrezoTheme.colors.icon.accent.green.base
        BookingCancellationColorToken.BLUE -> ZalrezoTheme.colors.icon.accent.blue.base
    }

    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Row {
            // A fixed 108 dp width means that long or short date strings never shift the info
            // column. The width is also kept when both dates are null.
            Column(
                modifier = Modifier
                    .width(108.dp),
            ) {
                data.titleDate?.let { titleDate ->
                    zalrezoText(
                        text = titleDate,
                        color = ZalrezoTheme.colors.text.neutral.primary,
                        typography = ZalrezoTheme.typography.subtitle.medium(),
                    )
                }

                // The 2 dp top padding still applies when titleDate is null, so a lone description
                // sits 2 dp lower than a title would.
                data.descriptionDate?.let { descriptionDate ->
                    zalrezoText(
                        text = descriptionDate,
                        modifier = Modifier
                            .padding(top = 2.dp),
                        color = ZalrezoTheme.colors.text.neutral.primary,
                        typography = ZalrezoColors.textStyle(
                            ZalrezoTheme.typography.C1,
                        ),
                    )
                }
            }

            // This column gets whatever row width is left after the 108 dp date column.
            Column {
                // Vertical centering lines up the 20 dp icon with a one-line title of a different
                // height.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The tint is the color resolved from data.iconColor above.
                    ZalrezoImage(
                        zalrezoIcon = data.iconInfo,
                        modifier = Modifier.size(20.dp),
                        tint = color,
                    )
                    // A 6 dp start padding separates the title text from the icon.
                    zalrezoText(
                        text = data.titleInfo,
                        modifier = Modifier.padding(start = 6.dp),
                        color = ZalrezoTheme.colors.text.neutral.primary,
                        typography = ZalrezoTheme.typography.subtitle.medium(),
                    )
                }

                // Unlike the dates, descriptionInfo is always drawn, so it is passed straight to
                // zalrezoText without a null check.
                zalrezoText(
                    text = data.descriptionInfo,
                    modifier = Modifier
                        .padding(top = 2.dp),
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    typography = ZalrezoColors.textStyle(
                        ZalrezoTheme.typography.C1,
                    ),
                )
            }
        }

        // The divider is a child of the outer column, so it sits inside the 16 dp horizontal
        // padding and 20 dp below the content.
        ZalrezoMaxWidthDivider(
            Modifier.padding(
                top = 20.dp
            )
        )
    }
}
