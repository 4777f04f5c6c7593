/*
 * Renders the profile entry of the menu as a tappable card with an avatar, a display name, the
 * account type, an optional ratings line and a trailing chevron. All interactions leave through
 * handleAction as MenuEvent values. A view-tracking event fires when the flag says the item is not
 * yet tracked. Tapping the card sends ItemClick with the whole item. Tapping the ratings line
 * sends RatingsClick with the user id. A blank full name is replaced by a string resource, and the
 * ratings line appears only when there is at least one rating.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronThinRight
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoRatingsLine
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.menu.data.ProfileMenuItem
import by.zalrezo.resources.R
import icons.BasicIcons
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAvatarPlaceholder
import app.menu2.MenuEvent
import po.MenuItemCard
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.bold
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
public fun ProfileMenuItemContent(
    profileItem: ProfileMenuItem,
    alreadyTracked: Boolean,
    handleAction: (MenuEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reports the profile item view unless it has already been tracked.
    LaunchedEffect(alreadyTracked) {
        // LaunchedEffect is keyed on alreadyTracked, so recompositions with the same value do not
        // resend the event. It fires on entering composition with false, and again only if the
        // flag changes back to false.
        if (!alreadyTracked) {
            handleAction.invoke(MenuEvent.TrackProfileItemViewedEvent)
        }
    }
    // isBlank also treats whitespace-only names as empty, so a fullName of "  " shows the fallback
    // string.
    val name: String = if (profileItem.fullName.isBlank()) {
        stringResource(R.string.uscard_empty_name)
    } else {
        profileItem.fullName
    }
    // The avatar uses the same 68dp placeholder both while loading and on error, so the layout
    // keeps its size either way. The testTag lets Compose UI tests locate this card.
    MenuItemCard(
        modifier = modifier,
        onClick = { handleAction.invoke(MenuEvent.ItemClick(profileItem)) },
        testTag = "MenuProfile",
        content = {
            ZalrezoAsyncImage(
                model = profileItem.avatar,
                modifier = Modifier.size(68.dp),
                shape = KufarTheme.shapes.zeroBottomCorners(),
                placeholder = { ZalrezoAvatarPlaceholder(68.dp) },
                error = { ZalrezoAvatarPlaceholder(68.dp) },
                contentScale = ContentScale.Crop,
            )
            KufarBackgroundSpacer(Dp(12f))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // This inner column's weight(1f) fills the outer column's leftover height, which
                // pushes the ratings line to the bottom. The outer column's weight fills the row's
                // width between the avatar and the chevron.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The name is capped at two lines and cut with an ellipsis, so long names
                    // cannot push the type out of the card.
                    ZalrezoText(
                        text = name,
                        style = KufarTheme.typography.title.bold().emphasized(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    ZalrezoText(
                        text = profileItem.type,
                        color = KufarTheme.colors.text.neutral.secondary,
                        style = KufarTheme.typography.caption,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // With a ratingCount of 0 the card shows only the name and type, and rating is
                // never read.
                if (profileItem.ratingCount > 0) {
                    // This click sends RatingsClick with only userId, separate from the card's
                    // ItemClick, which carries the whole profileItem.
                    ZalrezoRatingsLine(
                        rating = profileItem.rating,
                        reviewsCount = profileItem.ratingCount,
                        onClick = { handleAction.invoke(MenuEvent.RatingsClick(profileItem.userId)) },
                    )
                }
            }
            KufarBackgroundSpacer(Dp(4f))
            ZalrezoImage(
                BasicIcons.ChevronThinRight,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = KufarTheme.colors.icon.neutral.tertiary,
            )
        })
}
