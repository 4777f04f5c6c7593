/*
 * Renders one subscription entry as a clickable card: an avatar, a column with the name, an
 * optional company badge and an ads summary, and a More icon at the end of the row. Tapping the
 * card passes only the info's id to onShopClick, while tapping the icon passes the whole info
 * object to onMoreClick. The ads summary comes from the private helper, which joins the ads and
 * new-ads texts into one styled string.
 */
package by.zalrezo.usercard.design.compose

import ui.typography.medium
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ui.badge.ZalrezoBadge
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.themedBackground
import by.zalrezo.compose.ui.theme.widgets.annotatedText as ZalrezoAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAvatarPlaceholder
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import app.icons.basic.More
import icons.IconHolderB
import user.UserWidgetSubscriptionInfo
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.toTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Suppress("LongMethod")
@Composable
fun UserWidgetSubscription(
    modifier: Modifier = Modifier,
    userWidgetSubscriptionInfo: UserWidgetSubscriptionInfo,
    onShopClick: (storeId: String) -> Unit,
    onMoreClick: (userSubscriptionInfo: UserWidgetSubscriptionInfo) -> Unit
) {
    // IntrinsicSize.Max sizes the card to its tallest child, which gives the column's
    // fillMaxHeight a bounded height to fill.
    ZalrezoCard(
        modifier = Modifier.height(IntrinsicSize.Max),
        enabled = true,
        backgroundColor = KufarTheme.colors.background.primary,
        onClick = { onShopClick(userWidgetSubscriptionInfo.id) }
    ) {
        Row {
            // Both placeholder and error slots use the same 68 dp size as the image, so the row
            // keeps its layout while loading or after a failed load.
            ZalrezoAsyncImage(
                model = userWidgetSubscriptionInfo.avatar,
                modifier = Modifier.size(68.dp),
                contentScale = ContentScale.Crop,
                placeholder = { ZalrezoAvatarPlaceholder(size = 68.dp) },
                error = { ZalrezoAvatarPlaceholder(size = 68.dp) }
            )

            KufarSpacer(width = 16.dp)

            // weight(1f) gives the column all the width left after the avatar, the two 16 dp
            // spacers and the icon, so a long name is ellipsized instead of pushing the icon out
            // of the row.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                ZalrezoText(
                    text = userWidgetSubscriptionInfo.name,
                    style = KufarTheme.typography.title.medium(),
                    overflow = TextOverflow.Ellipsis
                )

                // The badge and its 2 dp gap appear only for companies; otherwise the ads line
                // sits 2 dp below the name.
                if (userWidgetSubscriptionInfo.isCompany) {
                    KufarSpacer(height = 2.dp)

                    ZalrezoBadge(
                        text = stringResource(R.string.ads_label_company),
                        type = ZalrezoBadgeTypeToken.PROMO,
                        colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET
                    )
                }

                KufarSpacer(height = 2.dp)

                // newAds is passed as the link text, so an empty newAds leaves only the ads text.
                ZalrezoAnnotatedText(
                    text = getAdsString(
                        userWidgetSubscriptionInfo.ads,
                        userWidgetSubscriptionInfo.newAds
                    ),
                    style = KufarTheme.typography.body,
                    color = KufarTheme.colors.text.neutral.secondary
                )
            }

            KufarSpacer(width = 16.dp)

            // Background and click area cover the full 20 dp box because padding(6.dp) comes after
            // them; the padding only insets the glyph, leaving 8 dp for it.
            ZalrezoIcon(
                modifier = Modifier
                    .size(20.dp)
                    .ignoreParentsPadding(6.dp, 6.dp)
                    .themedBackground(KufarTheme.colors.background.accent.green.base)
                    .clickable { onMoreClick(userWidgetSubscriptionInfo) }
                    .padding(6.dp),
                icon = IconHolderB.More,
                tint = KufarTheme.colors.icon.inverse.primary
            )
        }
    }
}

// The link text, if any, follows the ads text after a space in its own color.
@Composable
private fun getAdsString(adsText: String, linkText: String): AnnotatedString =
    buildAnnotatedString {
        append(adsText)
        // For example, "12 ads" with "" yields "12 ads", and with "3 new" it yields "12 ads 3
        // new", where only "3 new" is restyled.
        if (linkText.isNotEmpty()) {
            append(" ")

            // The span covers only text appended inside this block, so adsText keeps the secondary
            // color set by the caller.
            withStyle(
                style = SpanStyle(color = KufarTheme.colors.text.neutral.primary)
            ) {
                append(linkText)
            }
        }
    }
