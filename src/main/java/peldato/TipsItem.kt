/*
 * Lists tips as check-marked rows built from string resource ids. For long lists, all but the
 * first five stay hidden behind a show-more toggle. TipsItem owns the expanded flag and passes it
 * to ExpandCollapseText, whose click flips the flag and recomposes the column with more or fewer
 * Tip rows.
 */
package peldato

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.Check
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import app.detail.ContentItem
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme

@Composable
fun Tip(
    messageId: Int,

    ) {
    Row(
        Modifier
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoImage(
            zalrezoIcon = BasicIcons.Check,
            tint = ZalrezoTheme.colors.icon.accent.green.base,
        )

        zalrezoText(
            text = stringResource(messageId),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.body
        )
    }

}

@Composable
internal fun TipsItem(item: ContentItem.Tips, collapsible: Boolean = true) {
    // Held with remember, so the flag survives recomposition but starts collapsed again whenever
    // the item re-enters composition.
    val isExpanded = remember { mutableStateOf(false) }
    val collapsedSize = 5
    // Only the first tips are shown until the list is expanded
    val expandable = collapsible && item.list.size > collapsedSize
    // Example: with 7 tips and collapsible true, 5 rows show when collapsed and 7 when expanded.
    // With exactly 5 tips, or collapsible false, every tip shows and no toggle appears. An empty
    // list draws nothing.
    val footer =
        if (expandable && !isExpanded.value) item.list.take(collapsedSize) else item.list

    // animateContentSize smooths the height change when the toggle adds or removes rows.
    Column(
        Modifier
        .animateContentSize()
    ) {

        footer.forEach { message ->
            Tip(message)
        }

        if (expandable) {

            KufarSpacer(Modifier.height(4.dp))

            ExpandCollapseText(isExpanded.value) {
                isExpanded.value = !isExpanded.value
            }

            KufarSpacer(Modifier.height(4.dp))
        }
    }
}
