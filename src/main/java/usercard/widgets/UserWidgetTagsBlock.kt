/*
 * Lays out a user's badges and a tappable advert-count link. A super host gets the link on its own
 * line above the badges with a 16 dp gap. Otherwise the link trails the badges inside the same
 * FlowRow. The super host, company and self-employed badges appear in that order, each only when
 * its flag is set, and wrap onto new lines when space runs out. The count link calls onShopClick.
 */
package usercard.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ui.badge.ZalrezoBadge
import badge2.BadgeSize
import icons.IconDefaults
import app.icons.SuperHostIcon
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.resources.R

/**
 * The flags are independent. With all three false, the FlowRow holds only the count link.
 */
@Composable
internal fun UserWidgetTagsBlock(
    advertsCount: Int,
    isSuperHost: Boolean,
    isCompany: Boolean,
    isSelfEmployed: Boolean,
    onShopClick: () -> Unit,
) {
    if (isSuperHost) {
        AdvertCountText(count = advertsCount, onClick = onShopClick)
        ZalrezoBackgroundSpacer(height = 16.dp)
    }
    // Absolute.spacedBy puts 8 dp between items from left to right, whatever the layout direction.
    FlowRow(
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        if (isSuperHost) {
            ZalrezoBadge(
                size = BadgeSize.Large,
                type = ZalrezoBadgeTypeToken.PROMO,
                colorScheme = ZalrezoBadgeColorSchemeToken.BLUE,
                text = stringResource(R.string.booking_super_host_label),
                icon = IconDefaults.SuperHostIcon,
            )
        }
        if (isCompany) {
            ZalrezoBadge(
                size = BadgeSize.Large,
                type = ZalrezoBadgeTypeToken.PROMO,
                colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET,
                text = stringResource(R.string.ads_label_company),
            )
        }
        if (isSelfEmployed) {
            ZalrezoBadge(
                size = BadgeSize.Large,
                type = ZalrezoBadgeTypeToken.PROMO,
                colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET,
                text = stringResource(R.string.settings_personal_data_account_type_self_employed)
            )
        }
        // This is the exact complement of the earlier isSuperHost branch, so the count link is
        // drawn exactly once.
        if (!isSuperHost) {
            AdvertCountText(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = (if (isCompany || isSelfEmployed) 8 else 0).dp),
                count = advertsCount,
                onClick = onShopClick
            )
        }
    }
}

/**
 * Renders the count through a format string resource in link color and caption style.
 */
@Composable
private fun AdvertCountText(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit,
) {
    // The padding comes after clip and clickable, so the rounded clip and the pressable area
    // include the 6 dp horizontal and 2 dp vertical padding. The ignoreParents modifiers take the
    // same 6 dp and 2 dp values.
    ZalrezoText(
        modifier = modifier
            .ignoreParentsHorizontalPadding(6.dp)
            .ignoreParentsVerticalPadding(2.dp)
            .zalrezoClip(
                zalrezoShape = ZalrezoTheme.shapes.medium,
            )
            .clickable(onClick = onClick)
            .padding(
                horizontal = 6.dp,
                vertical = 2.dp,
            ),
        text = stringResource(R.string.uscard_adverts_count, count),
        style = ZalrezoTheme.typography.caption,
        color = ZalrezoTheme.colors.text.link,
    )
}
