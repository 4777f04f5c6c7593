/*
 * Renders fixed replenish instructions: an intro paragraph built from three string resources with
 * the middle one in bold, followed by two numbered steps. It takes no parameters and sends no
 * events. All text uses caption style and the neutral primary text color, so changing the look
 * means changing every call here.
 */
package by.zalrezo.card.ui.card.compose

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R.string
import app.theme.tokens.ZalrezoTheme

@Composable
fun CardReplenishInfo() {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Parts 1 to 3 are joined into one annotated string so they wrap as a single paragraph.
        // The appended single spaces put exactly one space between parts, so a part that already
        // ends or begins with a space would show two.
        annotatedText(
            buildAnnotatedString {
                append(stringResource(string.kufcard_replenish_info_text_part_1))
                append(" ")
                // Only part 2 is bold, because withStyle removes the style when its block ends and
                // part 3 goes back to normal weight.
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(
                        stringResource(string.kufcard_replenish_info_text_part_2)
                    )
                }
                append(" ")
                append(stringResource(string.kufcard_replenish_info_text_part_3))
            },
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.caption
        )
        ZalrezoBackgroundSpacer(height = 8.dp)
        // The number and the step text are separate Text items in a Row. When the step text wraps,
        // its lines stay to the right of the number instead of running under it.
        Row {
            // The step numbers are hardcoded literals, not resources, so they are the same in
            // every locale.
            zalrezoText(
                "1. ",
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.caption
            )
            zalrezoText(
                stringResource(string.kufcard_replenish_info_text_part_4),
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.caption
            )
        }
        ZalrezoBackgroundSpacer(height = 8.dp)
        Row {
            zalrezoText(
                "2. ",
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.caption
            )
            zalrezoText(
                stringResource(string.kufcard_replenish_info_text_part_5),
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.caption
            )
        }
    }
}
