/*
 * Renders a promo card with a title row and image, two check-marked bullet lines, and two tappable
 * text links below them. Each link passes its own fixed URL string to onUrlClick, so the caller
 * decides how to open it. ZalrezoCardPromoPoint draws each bullet as an icon and text in a row.
 */
package by.zalrezo.card.ui.issue.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.icons.basic.Check
import by.zalrezo.card.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R as ResourcesR
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.BasicIcons
import jd.ZalrezoTextUrl
import app.theme.tokens.ZalrezoTheme

@Composable
fun ZalrezoCardPromoBlock(onUrlClick: (String) -> Unit) {
    ZalrezoCard(
        shape = ZalrezoTheme.shapes.card,
        backgroundColor = ZalrezoTheme.colors.background.surface.secondary,
    ) {
        Column {
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                zalrezoText(
                    text = stringResource(id = ResourcesR.string.kufcard_promoblock_title),
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    modifier = Modifier.weight(1f),
                    textStyle = ZalrezoTheme.typography.title
                )
                KufarBackgroundSpacer(width = 32.dp)
                ZalrezoResourceImage(resId = R.drawable.kufcard_tech)
            }

            KufarBackgroundSpacer(height = 10.dp)

            ZalrezoCardPromoPoint(stringResource(id = ResourcesR.string.kufcard_promoblock_point_one))
            KufarBackgroundSpacer(height = 2.dp)
            ZalrezoCardPromoPoint(stringResource(id = ResourcesR.string.kufcard_promoblock_point_two))
            // (2 * 4).dp is 8dp, and the first link adds its own 8dp top padding, so it sits 16dp
            // below the second bullet.
            KufarBackgroundSpacer(height = (2 * 4).dp)

            // Plain Int turned into dp below; both links use it, so they share the same 28dp start
            // indent.
            val bulletOffset = 28

            ZalrezoTextUrl(
                text = stringResource(id = ResourcesR.string.kufcard_promoblock_conditions),
                url = "https://helpcenter.example/knowledge_base/item/311347?utm_source=Web&utm_medium=Link&utm_campaign=PromoCard",
                onUrlClick = onUrlClick,
                modifier = Modifier.padding(start = bulletOffset.dp, top = 4 * 2.dp)
            )
            // The gap between the links is this 2dp plus the second link's 8dp top padding, 10dp
            // in all.
            KufarBackgroundSpacer(height = 2.dp)
            ZalrezoTextUrl(
                text = stringResource(id = ResourcesR.string.kufcard_promoblock_rules),
                url = "https://bank.example/upload/loyalty/loyalty-program-rules.pdf",
                onUrlClick = onUrlClick,
                modifier = Modifier.padding(start = bulletOffset.dp, top = 4 * 2.dp)
            )
        }
    }
}

@Composable
private fun ZalrezoCardPromoPoint(text: String) {
    Row {
        ZalrezoImage(
            zalrezoIcon = BasicIcons.Check,
            tint = ZalrezoTheme.colors.icon.accent.green.base
        )
        // Row sets no vertical alignment, so the icon and text are top-aligned, 4dp apart.
        KufarBackgroundSpacer(width = 4.dp)
        zalrezoText(text)
    }
}
