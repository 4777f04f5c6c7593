/*
 * Renders the empty state of the my-cards list: a centered column with an illustration, a bold
 * title, a centered explanation and two benefit lines, each led by a green card icon. Only the
 * first benefit line is interactive. Its text is turned into link text whose click calls
 * onInfoAboutZalrezoPayClick, the one callback the view takes. The second line has no click
 * handler and is built by hand from a row, an icon, a spacer and text with an inline brand icon.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import icons4.Card
import brand.SafeDeal
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon as Icon
import by.zalrezo.compose.ui.theme.widgets.asLinkText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.textWithIconAnnotated
import ui.typography.withColor
import by.zalrezo.compose.ui.theme.widgets.textWithInlineIcon
import by.zalrezo.resources.R
import icons.BrandIconHolder
import icons.IconHolderB
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import ui.typography.bold
import ui.typography.regular

@Composable
fun NoCardView(
    modifier: Modifier = Modifier,
    onInfoAboutZalrezoPayClick: () -> Unit,
) {
    // The caller's modifier comes first, then full width and 16 dp horizontal padding.
    // CenterHorizontally centers every child that is narrower than the column.
    Column(
        modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage(resId = by.zalrezo.resources.R.drawable.mycards_ic_no_added_cards)
        KufarBackgroundSpacer(width = 16.dp)
        zalrezoText(stringResource(R.string.mycards_no_cards), color = ZalrezoTheme.colors.text.neutral.primary, typography = bold(ZalrezoTheme.typography.title))
        KufarBackgroundSpacer(height = 24.dp)
        // fillMaxWidth gives the text the full column width, so TextAlign.Center also centers each
        // wrapped line rather than only the text block as a whole.
        zalrezoText(stringResource(R.string.mycards_why_add_card), typography = regular(ZalrezoTheme.typography.caption), textAlign = TextAlign.Center, color = ZalrezoTheme.colors.text.neutral.secondary, modifier = Modifier.fillMaxWidth())
        KufarBackgroundSpacer(height = 8.dp)
        // The helper draws the green card icon beside annotated link text; tapping that text calls
        // onInfoAboutZalrezoPayClick.
        textWithIconAnnotated(
            text = stringResource(R.string.mycards_info_about_zalrezo_card).asLinkText(onClick = { onInfoAboutZalrezoPayClick() }),
            style = regular(ZalrezoTheme.typography.label).withColor(ZalrezoTheme.colors.text.neutral.primary),
            icon = IconHolderB.Twotone.Card,
            iconColor = ZalrezoTheme.colors.icon.accent.green.base,
        )
        KufarBackgroundSpacer(height = 8.dp)
        // No vertical alignment is set, so the 24 dp icon and the text line up at the top of the
        // row.
        Row {
            Icon(
                icon = IconHolderB.Twotone.Card,
                tint = ZalrezoTheme.colors.icon.accent.green.base,
                modifier = Modifier.size(24.dp),
            )
            KufarBackgroundSpacer(width = 8.dp)
            textWithInlineIcon(
                text = stringResource(R.string.mycards_pay_with_zalrezo_delivery),
                suffix = ")",
                textIcon = BrandIconHolder.SafeDeal,
                textIconTint = ZalrezoTheme.colors.icon.accent.green.base,
            )
        }
    }
}
