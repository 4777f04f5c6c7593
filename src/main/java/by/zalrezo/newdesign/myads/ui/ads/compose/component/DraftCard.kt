/*
 * Renders a card for an unfinished ad draft. The top row holds the image and a text column: the
 * draft label, the title, a category line and the price. The bottom row holds a continue button
 * and a more button. The card keeps no state of its own. It reports everything through
 * onActionClicked: OnDraftShown when the card enters composition, EditDraft from the continue
 * button and OpenDraftBottomSheet from the more button. A missing subject or price is replaced by
 * a placeholder string.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.newdesign.myads.internal.ui.ads.compose.component.MoreButton
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.resources.R
import card.AppCardBox as ZalrezoCardBox
import adinsertion.AdInsertionDraft
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme
import ui.typography.bold
import ui.typography.regular

@Composable
internal fun DraftCard(draftItem: AdInsertionDraft, onActionClicked: (MyAdsAction) -> Unit) {
    // For category 25010 only the first part of the line is shown
    val time = when (draftItem.chosenCategoryId) {
        // For example, if the parent category is "A" and the chosen category is "B", any other
        // category id gives "A · B", while id 25010 gives just "A".
        25010L -> draftItem.parentCategoryName
        else -> draftItem.parentCategoryName + " · " + draftItem.chosenCategoryName
    }
    // Keyed on Unit, so it fires once each time the card enters composition and not on
    // recomposition. If the card leaves composition and returns, the event is sent again.
    LaunchedEffect(key1 = Unit) {
        onActionClicked(MyAdsAction.OnDraftShown)
    }
    // The modifier background and backgroundColor use the same surface colour. The 16dp padding
    // sits inside the bordered card shape.
    ZalrezoCardBox(modifier = Modifier
        .background(color = ZalrezoTheme.colors.background.surface.primary)
        .padding(16.dp), shape = ZalrezoTheme.shapes.card, backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        borderColor = ZalrezoTheme.colors.border.neutral.tertiary) {
        Column() {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Drafts always use a fixed 86dp square image, with no VIP mark and no ribbon.
                AdvertImage(url = draftItem.mainImageUrl, isVip = false, ribbon = null, modifier = Modifier.size(86.dp, 86.dp))
                KufarSpacer(width = 8.dp)
                Column() {
                    // A small green badge with the draft label, drawn on a rounded light-green
                    // background.
                    zalrezoText(modifier = Modifier
                        .background(color = ZalrezoTheme.colors.background.accentSubtle.green.light, shape = ZalrezoTheme.shapes.small.shape)
                        .padding(horizontal = 4.dp, vertical = 2.dp), text = stringResource(R.string.myads_draft_label), color = ZalrezoTheme.colors.text.accent.green.base, style = ZalrezoTheme.typography.caption.bold())
                    KufarSpacer(height = 2.dp)
                    // A null subject shows the no-title placeholder. Long titles are cut to one
                    // line with an ellipsis.
                    zalrezoText(text = draftItem.subject ?: stringResource(R.string.myads_draft_no_title), maxLines = 1, overflow = TextOverflow.Ellipsis, style = ZalrezoTheme.typography.body.bold())
                    // The category line built above. It is also kept to one line with an ellipsis.
                    zalrezoText(text = time, maxLines = 1, overflow = TextOverflow.Ellipsis, color = ZalrezoTheme.colors.text.neutral.secondary, style = ZalrezoTheme.typography.subtitle)
                    KufarSpacer(height = 2.dp)
                    // A null price shows the no-price placeholder instead.
                    zalrezoText(text = draftItem.price ?: stringResource(R.string.myads_draft_no_price), maxLines = 1, overflow = TextOverflow.Ellipsis, style = ZalrezoTheme.typography.caption.regular())
                }
            }
            KufarSpacer(height = 8.dp)
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) makes the continue button take all the width left after the more
                // button and the 8dp spacer. It is always enabled.
                ZalrezoButtonNewWithText(
                    onClick = { onActionClicked(
                        MyAdsAction.EditDraft
                    ) },
                    enabled = true,
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.myads_draft_continue)
                )
                KufarSpacer(width = 8.dp)
                // Every promotion and onboarding flag is false and isDraft is true. Every click on
                // this button is forwarded as OpenDraftBottomSheet.
                MoreButton(-1L, true, hasTop = false, hasBoost = false, hasHighlight = false,
                    shouldShowPabOnboarding = false, hasPremium = false, hasUrgent = false, isDraft = true,
                    onActionClicked = { onActionClicked(
                        MyAdsAction.OpenDraftBottomSheet
                    ) })
            }
        }
    }
}
