/*
 * Builds a profile header for a shop or user from a UserData2 value, followed by an optional list
 * of expandable about entries. userInfo first turns nullable fields into display strings and
 * numbers, then lays them out: a text column and logo on top, then an action row, then the about
 * list. It draws the logo through shopLogo and the about entries through aboutShopInfo. Nothing is
 * stored here; every click goes to a callback from the caller, and each recomposition derives its
 * values again from the parameters.
 */
package app.shop.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.detail.Action
import app.detail.ListItem
import app.format2.DateFormatter
import peldato.ExpandableGreyItem as GreyExpandableItem
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoProfilePlaceholder
import by.zalrezo.compose.ui.theme.widgets.ZalrezoRatingsLine
import by.zalrezo.resources.R
import buttons.ZalrezoButtonNew as ZalrezoOutlineButtonNewWithText
import button.zalrezoOutlineBlackButtonColors as outlineButtonColors
import ui.badge.ZalrezoBadge
import androidx.compose.ui.text.style.TextOverflow
import ui.typography.toKufarTextStyle as toZalrezoTextStyle
import user.info.model.UserData2

/**
 * The label and the handler of the main button both depend on the me and following flags. Each
 * other callback is tied to exactly one element.
 */
@Composable
fun userInfo(
    userData: UserData2,
    aboutShopItems: List<ListItem>,
    onFollowClick: () -> Unit = {},
    onUnfollowClick: () -> Unit = {},
    onEditShopClick: () -> Unit = {},
    onIconClick: () -> Unit = {},
    onRatingClick: () -> Unit = {},
    onAboutItemClick: (Action) -> Unit = {}
) {
    // A name that is empty or only whitespace falls back to a resource string, so the two-line
    // title never renders blank.
    val name = userData.name.ifBlank {
        stringResource(id = R.string.uscard_empty_name)
    }

    // Presence takes precedence: when online is true, lastActivity is ignored. When the user is
    // offline and formatTimeAgo returns null, the offline template still renders with an empty
    // argument. When neither applies, the subtitle is an empty string.
    val subTitle = if (userData.online) {
        stringResource(R.string.up_shop_user_presence)
    } else if (userData.lastActivity != null) {
        stringResource(
            R.string.up_shop_user_presence_offline,
            DateFormatter.formatTimeAgo(
                LocalContext.current.resources,
                userData.lastActivity
            ) ?: ""
        )
    } else {
        ""
    }

    // A null dateSince gives "", which hides the badge at the end of the flow row. A non-null date
    // whose format result is null still fills the template, so the string is non-blank and the
    // badge still shows.
    val dateSince = userData.dateSince?.let {
        stringResource(
            R.string.uscard_datesince,
            DateFormatter.formatMonthYear(
                LocalContext.current.resources,
                it,
            ) ?: ""
        )
    } ?: ""

    // Nulls become zero. A zero rating hides the ratings line, and a null follower count shows as
    // a badge with 0.
    val rating = userData.rating ?: 0f
    val ratingCount = userData.ratingCount ?: 0
    val followersCount = userData.followersCount ?: 0

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives this column the width left after the 16dp spacer and the 71dp logo.
            // A long name therefore ellipsizes after two lines instead of pushing the logo out of
            // the row.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                ZalrezoTextNew(
                    text = name,
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    style = ZalrezoTheme.typography.H1,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                ZalrezoBackgroundSpacer(
                    height = 6.dp,
                )

                ZalrezoTextNew(
                    text = subTitle,
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = ZalrezoTheme.typography.B1.toZalrezoTextStyle(),
                )

                // The ratings line only shows for a rating strictly above zero. A rating of 4.5
                // with a null count shows with a reviews count of 0.
                if (rating > 0f) {
                    ZalrezoRatingsLine(
                        rating = rating,
                        reviewsCount = ratingCount,
                        onClick = { onRatingClick() }
                    )
                }

                Spacer(
                    modifier = Modifier.height(8.dp)
                )

                // Badges wrap onto new lines with 6dp gaps both ways. Their order is company if
                // the flag is set, then followers, which always shows, then the since-date if it
                // is non-blank.
                FlowRow(
                    modifier = Modifier
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    if (userData.company) {
                        ZalrezoBadge(
                            text = stringResource(R.string.ads_label_company),
                            type = ZalrezoBadgeTypeToken.PROMO,
                            colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET
                        )
                    }
                    ZalrezoBadge(
                        text = stringResource(R.string.uscard_followers, followersCount),
                        type = ZalrezoBadgeTypeToken.PRIMARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.NEUTRAL
                    )
                    if (dateSince.isNotBlank()) {
                        ZalrezoBadge(
                            text = dateSince,
                            type = ZalrezoBadgeTypeToken.PRIMARY,
                            colorScheme = ZalrezoBadgeColorSchemeToken.NEUTRAL
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier.width(16.dp)
            )

            // A null avatar is passed as an empty URL. The image's placeholder and error slots
            // both draw the same profile placeholder.
            shopLogo(
                url = userData.avatar ?: "",
                isOnline = userData.online,
                isCompany = userData.company
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // apply lets the when branches read me and following unqualified. Both whens check me
            // first, so the button's label and its action always agree. Your own profile shows the
            // edit action even when following is also true.
            userData.apply {
                ZalrezoOutlineButtonNewWithText(
                    modifier = Modifier
                        .weight(1f),
                    text = when {
                        me -> stringResource(id = R.string.up_shop_action_edit)
                        following -> stringResource(id = R.string.uscard_unfollow)
                        else -> stringResource(id = R.string.uscard_follow)
                    },
                    colors = outlineButtonColors(),
                    loading = false,
                    onClick = {
                        when {
                            me -> onEditShopClick()
                            following -> onUnfollowClick()
                            else -> onFollowClick()
                        }
                    },
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // Modifier order matters here. The 1dp circular border is drawn around the full 40dp
            // box, and the 8dp padding then leaves a 24dp icon. Because clickable comes after the
            // padding, it covers that inner 24dp area.
            ZalrezoImageNew(
                modifier = Modifier
                    .size(40.dp)
                    .border(
                        width = 1.dp,
                        color = ZalrezoTheme.colors.border.neutral.base,
                        shape = ZalrezoTheme.shapes.circle.shape
                    )
                    .padding(8.dp)
                    .clickable(onClick = { onIconClick() }),
                id = R.drawable.abc_ic_menu_share_mtrl_alpha,
                tint = ZalrezoTheme.colors.icon.neutral.secondary
            )

        }

        // The leading 16dp spacer is inside this check, so an empty list adds no gap below the
        // buttons.
        if (aboutShopItems.isNotEmpty()) {
            ZalrezoBackgroundSpacer(
                height = 16.dp
            )

            aboutShopInfo(
                items = aboutShopItems,
                onAction = onAboutItemClick
            )
        }
    }
}

/**
 * Only ListItem.ExpandableList entries are drawn, and every other kind is skipped. The 8dp spacing
 * is applied only between items that are actually emitted.
 */
@Composable
fun aboutShopInfo(
    items: List<ListItem>,
    modifier: Modifier = Modifier,
    onAction: (Action) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEach {
            // The smart cast from this is check lets the item be passed as an expandable entry
            // without an explicit cast.
            if (it is ListItem.ExpandableList) {
                GreyExpandableItem(
                    item = it,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * The logo sits in a 71dp box, and the 68dp image takes the box's default top-start position. That
 * leaves a 3dp margin on the right and bottom edges, which the online dot overlaps at the
 * bottom-end corner.
 */
@Composable
fun shopLogo(
    url: String,
    isOnline: Boolean,
    isCompany: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(71.dp)
    ) {

        // The image is clipped to a circle and cropped to fill it. isCompany selects the
        // placeholder variant used while loading and on failure.
        ZalrezoAsyncImage(
            model = url,
            modifier = Modifier
                .size(68.dp)
                .clip(
                    shape = ZalrezoTheme.shapes.circle.shape,
                ),
            placeholder = {
                ZalrezoProfilePlaceholder(
                    isProfile = isCompany
                )
            },
            error = {
                ZalrezoProfilePlaceholder(
                    isProfile = isCompany
                )
            },
            contentScale = ContentScale.Crop,
            contentDescription = "Shop logo"
        )

        // Online status dot with an outline ring
        if (isOnline) {
            // The outer 16dp circle uses the primary background color. The 3dp padding leaves a
            // 10dp green inner circle, so the ring is 3dp wide.
            Box(
                modifier = Modifier
                    .size(size = 16.dp)
                    .align(alignment = Alignment.BottomEnd)
                    .zalrezoBackground(
                        color = ZalrezoTheme.colors.background.primary,
                        shape = ZalrezoTheme.shapes.circle
                    )
                    .padding(all = 3.dp)
                    .zalrezoBackground(
                        color = ZalrezoTheme.colors.background.accent.green.base,
                        shape = ZalrezoTheme.shapes.circle
                    )
            )
        }
    }
}
