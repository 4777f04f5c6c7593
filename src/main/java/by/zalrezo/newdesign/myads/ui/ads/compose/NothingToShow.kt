/*
 * Builds the empty state for one My Ads tab as a lazy list: an optional promo banner, then one
 * item stacking a tab icon, an empty message, an optional action button, a description with
 * tappable link text, and an illustration. Private `when` mappers pick each resource and action
 * per tab, so adding a tab means updating each of them. getDescription tags the link part of the
 * text with a string annotation, and the click handler reads that tag back to choose an action.
 * Every user action leaves through onActionClicked; the only state held here is the list's scroll
 * state.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.myads.R as MyAdsR
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.resources.R as ResourcesR
import vas.promo.ui.PromoVasView
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme
import promo2.MyAdsVasPromoItem as VasPromoItem
import kotlin.collections.firstOrNull

@Composable
internal fun NothingToShow(
    tab: MyAdsTab,
    promoItem: VasPromoItem? = null,
    onActionClicked: (MyAdsAction) -> Unit,
    nestedScrollInteropConnection: NestedScrollConnection
) {

    // Remembered so the scroll position survives recomposition while the same tab stays on screen.
    val listState = rememberLazyListState()

    // nestedScroll routes scroll deltas through the given connection, so an enclosing scrolling
    // parent can take part in this list's scrolling.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollInteropConnection)
            .zalrezoBackground(KufarTheme.colors.background.surface.secondary),
        state = listState
    ) {
        // With the default null there is no banner, and the empty-state column becomes the first
        // and only list item.
        if (promoItem != null) {
            item {
                PromoVasView(
                    bannerItem = promoItem,
                    onBannerClick = { onActionClicked(MyAdsAction.OpenVasWelcomeScreen) },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }

        item {
            // fillParentMaxWidth comes from LazyItemScope and sizes the item to the list's width,
            // so the centered content lines up with the list.
            Column(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The tab icon is tinted with the theme's neutral color, while the illustration at
                // the bottom keeps its own colors.
                ZalrezoResourceImage(
                    imageRes = getTabIcon(tab),
                    modifier = Modifier.size(32.dp),
                    tint = KufarTheme.colors.icon.neutral.primary
                )
                zalrezoText(
                    text = stringResource(id = getEmptyMessageRes(tab)),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    style = KufarTheme.typography.caption.regular(),
                    textAlign = TextAlign.Center
                )

                // DEACTIVATED returns null, so that tab shows no button at all.
                getActionTextRes(tab)?.let {
                    ZalrezoButtonNewWithText(
                        modifier = Modifier.padding(vertical = 8.dp),
                        text = stringResource(id = it),
                        onClick = {
                            when (tab) {
                                // Each tab with a button maps to its own action; this mapping must
                                // stay in step with the texts in getActionTextRes.
                                MyAdsTab.ACTIVE -> {
                                    onActionClicked(MyAdsAction.CreateAdvert)
                                }
                                MyAdsTab.INACTIVE -> {
                                    onActionClicked(MyAdsAction.ShowWhatWeCheck)
                                }
                                MyAdsTab.REFUSED -> {
                                    onActionClicked(MyAdsAction.ShowRules)
                                }
                                MyAdsTab.PENDING_SLOT -> {
                                    onActionClicked(MyAdsAction.ShowLimitsInfo)
                                }
                                MyAdsTab.DEACTIVATED -> {}
                            }
                        }
                    )
                }

                // Kept in a val because the click handler needs this same AnnotatedString to find
                // the annotation at the tapped offset.
                val text = getDescription(tab)

                clickableText(
                    text = text,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clip(KufarTheme.shapes.card.shape)
                        .zalrezoBackground(KufarTheme.colors.background.surface.primary)
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
                    onClick = { offset ->
                        text.getStringAnnotations(offset, offset).firstOrNull()?.let {
                            // The offset is the tapped character index, and
                            // getStringAnnotations(offset, offset) returns annotations covering
                            // it. For ACTIVE, a tap inside p1 finds none and does nothing, while a
                            // tap on the space or on p2 finds ACTION_HOW_IT_WORKS. DEACTIVATED
                            // text has no annotations, so its taps are ignored, as are unknown
                            // tags.
                            when (it.tag) {
                                ACTION_HOW_IT_WORKS -> {
                                    onActionClicked(MyAdsAction.ShowHowVasWorks)
                                }
                                ACTION_BUY_LIMITS -> {
                                    onActionClicked(MyAdsAction.BuyLimits)
                                }
                            }
                        }
                    },
                    style = KufarTheme.typography.C3,
                )

                // Unlike the icon above, this image is drawn without a tint.
                ZalrezoResourceImage(
                    imageRes = getIllustrationId(tab),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(40.dp)
                )
            }
        }
    }
}

/**
 * ACTIVE, INACTIVE and REFUSED share the rocket illustration; only PENDING_SLOT and DEACTIVATED
 * differ.
 */
private fun getIllustrationId(tab: MyAdsTab): Int = when (tab) {
    MyAdsTab.ACTIVE -> MyAdsR.drawable.myads_rocket
    MyAdsTab.INACTIVE -> MyAdsR.drawable.myads_rocket
    MyAdsTab.REFUSED -> MyAdsR.drawable.myads_rocket
    MyAdsTab.PENDING_SLOT -> MyAdsR.drawable.myads_shoping_pack
    MyAdsTab.DEACTIVATED -> MyAdsR.drawable.myads_bulb
}

/**
 * Returning null is how a tab opts out of the button; NothingToShow skips the button for a null
 * result.
 */
private fun getActionTextRes(tab: MyAdsTab): Int? = when (tab) {
    MyAdsTab.ACTIVE -> ResourcesR.string.myads_placeholder_button_active
    MyAdsTab.INACTIVE -> ResourcesR.string.myads_what_do_we_check
    MyAdsTab.REFUSED -> ResourcesR.string.myads_read_rules
    MyAdsTab.PENDING_SLOT -> ResourcesR.string.myads_more_about_limits
    MyAdsTab.DEACTIVATED -> null
}

/**
 * These values serve only as tags, written in getDescription and matched in the click handler, so
 * both sides must use the same constant.
 */
private const val ACTION_HOW_IT_WORKS = "ACTION_HOW_IT_WORKS"
private const val ACTION_BUY_LIMITS = "ACTION_BUY_LIMITS"

@Composable
private fun getDescription(tab: MyAdsTab) = buildAnnotatedString {
    when (tab) {
        MyAdsTab.ACTIVE,
        MyAdsTab.INACTIVE,
        MyAdsTab.REFUSED -> {
            append(stringResource(id = ResourcesR.string.myads_tab_active_description_p1))
            // The annotation opens after p1, so only the space and p2 are tappable; the leading
            // space also takes the link color.
            pushStringAnnotation(ACTION_HOW_IT_WORKS, "")
            withStyle(SpanStyle(color = KufarTheme.colors.text.link)) {
                append(" ")
                append(stringResource(id = ResourcesR.string.myads_tab_active_description_p2))
            }
            // Closes the annotation pushed above; withStyle pops only its own style, so this pop
            // is still needed.
            pop()
        }
        MyAdsTab.PENDING_SLOT -> {
            append(stringResource(id = ResourcesR.string.myads_tab_pending_description_p1))
            // Same shape as the ACTIVE group, but the tappable part is tagged to buy limits.
            pushStringAnnotation(ACTION_BUY_LIMITS, "")
            withStyle(SpanStyle(color = KufarTheme.colors.text.link)) {
                append(" ")
                append(stringResource(id = ResourcesR.string.myads_tab_pending_description_p2))
            }
            pop()
        }
        // No annotation here, so nothing in this text is tappable; p2 is set in medium weight with
        // a space on each side inside the style.
        MyAdsTab.DEACTIVATED -> {
            append(stringResource(id = ResourcesR.string.myads_tab_deactivated_description_p1))
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                append(" ")
                append(stringResource(id = ResourcesR.string.myads_tab_deactivated_description_p2))
                append(" ")
            }
            append(stringResource(id = ResourcesR.string.myads_tab_deactivated_description_p3))
        }
    }
}

/**
 * Annotated as a string resource id because the result goes straight to stringResource in
 * NothingToShow.
 */
@StringRes
private fun getEmptyMessageRes(tab: MyAdsTab): Int = when (tab) {
    MyAdsTab.ACTIVE -> ResourcesR.string.myads_tab_active_message_when_empty
    MyAdsTab.INACTIVE -> ResourcesR.string.myads_tab_inactive_message_when_empty
    MyAdsTab.REFUSED -> ResourcesR.string.myads_tab_refused_message_when_empty
    MyAdsTab.PENDING_SLOT -> ResourcesR.string.myads_tab_pending_message_when_empty
    MyAdsTab.DEACTIVATED -> ResourcesR.string.myads_tab_deactivated_message_when_empty
}

/**
 * Icons come from both the shared UI resources and the My Ads module resources, depending on the
 * tab.
 */
private fun getTabIcon(tab: MyAdsTab): Int = when (tab) {
    MyAdsTab.ACTIVE -> MyAdsR.drawable.myads_file
    MyAdsTab.INACTIVE -> R.drawable.basic_ic_clock_outlined
    MyAdsTab.REFUSED -> R.drawable.basic_ic_block
    MyAdsTab.PENDING_SLOT -> MyAdsR.drawable.myads_packages
    MyAdsTab.DEACTIVATED -> R.drawable.basic_ic_eye_closed
}
