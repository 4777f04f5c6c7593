/*
 * Composable pieces that draw the parts of an advert listing card. Each takes one AdvertUIItem
 * part, or plain values, and renders it with theme typography, colors and icons. Nullable fields
 * are drawn only when present, so a missing part takes no space. Some pieces read text styles and
 * colors from SpecialAdvertDetailsStyle. Address and Attributes pick their line limits from the
 * AdvertWidgetType. None of them keep state with remember, so each one recomposes only from its
 * arguments.
 */
package by.zalrezo.adverts.widget.advert.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import by.zalrezo.advertsapi.models.AdvertWidgetType
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.widgets.rating.ZalrezoRatingStar
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.re.ui.compose.widgets.ZalrezoImageWrappedByText as ImageWrappedByText
import by.zalrezo.resources.R
import ui.badge.ZalrezoBadge
import badge2.BadgeSize
import app.icons.DeliveryIcon
import app.icons.LanvoMex
import app.icons.Metro
import app.icons.SuperHostIcon
import app.icons.ZalrezoCard
import app.icons2.Lightning
import icons.IconDefaults
import icons.SecondaryIconHolder
import secondaryicons.Revert
import ui.typography.bold
import ui.typography.medium
import ui.typography.regular
import textstyle.strikethrough
import app.theme.tokens.ZalrezoTheme as KufarTheme
import twotoneicons.Like
import twotoneicons.PrepaymentIcon
import adverts.listitem.AdvertUIItem
import adverts.listitem.ListingBadge
import adverts.listitem.isRealEstate
import adverts.listitem.isServices

/**
 * Draws up to two 20dp icons in a row, each with 4dp end padding. When both flags are false the
 * Row is empty but still carries its 2dp padding.
 */
@Composable
fun LabelsView(data: AdvertUIItem.LabelsUIItem) {
    Row(
        modifier = Modifier.padding(2.dp),
    ) {
        // When both flags are set, the delivery icon always comes before the LanvoMex icon, and
        // only the delivery icon gets an explicit green tint.
        if (data.hasDelivery) {
            ZalrezoImageNew(
                imageVector = IconDefaults.DeliveryIcon,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(20.dp),
                tint = KufarTheme.colors.icon.accent.green.base,
            )
        }
        // Unlike the delivery icon, no tint is passed here, so coloring is left to
        // ZalrezoImageNew's own handling of the vector.
        if (data.hasLanvoMex) {
            ZalrezoImageNew(
                imageVector = IconDefaults.LanvoMex,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(20.dp),
            )
        }
    }
}

/**
 * Shows the metro text after a metro icon on one line, cut with an ellipsis. The text style, text
 * color and icon color all come from the style argument, so the caller decides how it looks.
 */
@Composable
fun MetroView(data: AdvertUIItem.MetroUIItem, style: SpecialAdvertDetailsStyle) {
    ZalrezoTextWithIconNew(
        icon = IconDefaults.Metro,
        text = data.metro,
        textStyle = style.metroTextStyle,
        textColor = style.metroTextColor.color,
        color = style.metroIconColor.color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The part number description is held to a single line and ends with an ellipsis when it is too
 * long.
 */
@Composable
fun PartNumberDescription(data: AdvertUIItem.PartNumberDescriptionUIItem) {
    ZalrezoTextNew(
        text = data.partNumberDescription,
        style = KufarTheme.typography.bodySmall.regular(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Lays out up to five optional price texts from left to right: BYN price, postfix, USD price,
 * additional info, installment price. Each null field is skipped. Only the first two use the large
 * bold headline style. The rest are smaller secondary texts pinned to the bottom of the row with
 * 2dp bottom padding, so they line up near the foot of the larger price.
 */
@Composable
fun PriceView(data: AdvertUIItem.PriceUIItem) {
    Row {
        // The BYN price and the postfix share a style and have no padding between them, so the
        // postfix reads as a direct continuation of the price.
        data.priceByn?.let {
            ZalrezoTextNew(
                text = it,
                style = KufarTheme.typography.headline.bold(),
            )
        }
        data.pricePostfix?.let {
            ZalrezoTextNew(
                text = it,
                style = KufarTheme.typography.headline.bold(),
            )
        }
        // align(Alignment.Bottom) overrides the Row's default top alignment for this child.
        // Without it, the smaller caption would hang at the top of the taller headline text.
        data.priceUsd?.let {
            ZalrezoTextNew(
                text = it,
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.caption.regular().medium(),
                modifier = Modifier
                    .padding(
                        start = 4.dp,
                        bottom = 2.dp,
                    )
                    .align(Alignment.Bottom),
            )
        }
        // The padding is 8dp on both sides, while the installment text after it adds only a start
        // padding, so the two stay 8dp apart when both are shown.
        data.additionalPriceInfo?.let {
            ZalrezoTextNew(
                text = it,
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body.medium(),
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        end = 8.dp,
                        bottom = 2.dp,
                    )
                    .align(Alignment.Bottom),
                overflow = TextOverflow.Ellipsis,
            )
        }
        data.installmentPrice?.let {
            ZalrezoTextNew(
                text = it,
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body.medium(),
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        bottom = 2.dp,
                    )
                    .align(Alignment.Bottom),
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Shows the rating text, then one fully filled orange star (fraction 1f), then a pluralized
 * feedback count, all centered vertically.
 */
@Composable
fun RatingView(rating: String, count: Int) {
    Row(
        modifier = Modifier.padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZalrezoTextNew(
            text = rating,
            style = KufarTheme.typography.title,
            modifier = Modifier.padding(
                end = 4.dp,
            ),
        )

        ZalrezoRatingStar(
            starSize = 16.dp,
            fraction = 1f,
            filledColor = KufarTheme.colors.icon.accent.orange.base,
        )

        // count is passed twice: once to select the plural form and once as the format argument.
        // For example, count = 5 picks the form for 5 and puts 5 into it.
        ZalrezoTextNew(
            text = pluralStringResource(id = R.plurals.ratings_feedback_listing_count, count = count, count),
            style = KufarTheme.typography.caption.regular(),
            modifier = Modifier.padding(
                start = 6.dp,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The shop name goes into the seller string resource as its format argument and may wrap to two
 * lines before the ellipsis.
 */
@Composable
fun ShopName(data: AdvertUIItem.ShopNameUIItem) {
    ZalrezoTextNew(
        text = stringResource(R.string.seller, data.shopName),
        color = KufarTheme.colors.text.neutral.secondary,
        style = KufarTheme.typography.caption.regular(),
        modifier = Modifier.padding(top = 2.dp),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Both branches share one modifier, so the subject keeps the same padding whether or not the image
 * is shown.
 */
@Composable
fun SubjectView(data: AdvertUIItem.SubjectUIItem) {
    val modifier = Modifier
        .padding(top = 4.dp, end = 8.dp)

    // Electric cars get a 16 by 16 leaf drawable with the subject text flowing around it. Every
    // other subject is plain title text, and both cases are limited to two lines.
    if (data.isElectricCar) {
        ImageWrappedByText(
            modifier = modifier,
            text = data.subject,
            textStyle = KufarTheme.typography.title,
            maxLines = 2,
            imageId = R.drawable.ic_leaf,
            width = 16,
            height = 16,
            overflow = TextOverflow.Ellipsis,
        )
    } else {
        ThemeText(
            text = data.subject,
            modifier = modifier,
            textStyle = KufarTheme.typography.title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Only the text style comes from the style argument. The color is always the neutral secondary
 * text color.
 */
@Composable
fun Time(data: AdvertUIItem.TimeUIItem, style: SpecialAdvertDetailsStyle) {
    ZalrezoTextNew(
        text = data.time,
        modifier = Modifier.padding(end = 6.dp),
        color = KufarTheme.colors.text.neutral.secondary,
        style = style.timeTextStyle,
    )
}

/**
 * Services widgets limit the address to one line. Every other widget type allows two lines before
 * the ellipsis.
 */
@Composable
fun Address(
    data: AdvertUIItem.AddressUIItem,
    style: SpecialAdvertDetailsStyle,
    type: AdvertWidgetType,
) {
    ZalrezoTextNew(
        text = data.address,
        color = style.addressTextColor.color,
        style = KufarTheme.typography.body,
        maxLines = if (type.isServices()) 1 else 2,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Real estate widgets allow four lines of attributes, because the check is isRealEstate. Every
 * other type is cut at two lines.
 */
@Composable
fun Attributes(
    data: AdvertUIItem.AttributesUIItem,
    style: SpecialAdvertDetailsStyle,
    type: AdvertWidgetType,
) {
    ZalrezoTextNew(
        text = data.attributes,
        style = KufarTheme.typography.body,
        color = style.attributesTextColor.color,
        maxLines = if (type.isRealEstate()) 4 else 2,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Draws each badge in list order inside a FlowRow. Badges that don't fit on a line wrap to the
 * next one, with 4dp gaps both across and down. Each ListingBadge subtype maps to a fixed size,
 * type, color scheme and icon. Most texts come from string resources; MultiregionBadge and
 * BookingBallBackBadge take their text from the badge, and BookingGuestChoice formats its year
 * into a resource.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BadgesView(
    data: AdvertUIItem.BadgesUIItem,
) {
    FlowRow(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Every entry is drawn, so a duplicate in the list shows up as a second identical badge.
        data.badges.forEach { badge ->
            when (badge) {
                is ListingBadge.CheckoutStatusBadge -> {
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.PRIMARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET,
                        text = stringResource(R.string.online_checkout),
                    )
                }
                is ListingBadge.VinBadge -> {
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.PRIMARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.GREEN,
                        text = stringResource(R.string.vin_label),
                    )
                }
                is ListingBadge.GuaranteeBadge -> {
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.PRIMARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.BLUE,
                        text = stringResource(R.string.guarantee_label),
                    )
                }
                is ListingBadge.MultiregionBadge -> {
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.PRIMARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET,
                        text = badge.multiRegionText,
                    )
                }
                is ListingBadge.SuperHostBadge -> {
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.PRIMARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.BLUE,
                        text = stringResource(R.string.booking_super_host_label),
                        icon = IconDefaults.SuperHostIcon,
                    )
                }
                is ListingBadge.FreeCancellationBadge -> {
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.SECONDARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.BLUE,
                        text = stringResource(R.string.booking_free_cancellation),
                        icon = SecondaryIconHolder.Revert,
                    )
                }
                is ListingBadge.ReInstantApprovalBadge -> {
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.PRIMARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET,
                        text = stringResource(R.string.ads_instant_booking),
                        icon = IconDefaults.Outlined.Lightning,
                    )
                }
                is ListingBadge.BookingPrepaymentBadge -> {
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.SECONDARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.NEUTRAL,
                        text = stringResource(R.string.booking_prepayment_label),
                        icon = SecondaryIconHolder.Twotone.PrepaymentIcon,
                    )
                }
                is ListingBadge.RealPriceBadge -> {
                    // No colorScheme is passed here, so the badge uses ZalrezoBadge's default
                    // scheme.
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.SECONDARY,
                        text = stringResource(R.string.real_price_label),
                    )
                }
                is ListingBadge.BookingBallBackBadge -> {
                    // No colorScheme is passed here, so the badge uses ZalrezoBadge's default
                    // scheme.
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.PRIMARY,
                        text = badge.bookingBallBack,
                        icon = IconDefaults.ZalrezoCard,
                    )
                }
                is ListingBadge.BookingGuestChoice -> {
                    // badge.year is the format argument of the guest choice string, so the year
                    // shows inside the badge label.
                    ZalrezoBadge(
                        size = BadgeSize.Small,
                        type = ZalrezoBadgeTypeToken.SECONDARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.ORANGE,
                        text = stringResource(R.string.booking_guest_choice_label, badge.year),
                        icon = SecondaryIconHolder.Twotone.Like,
                    )
                }
            }
        }
    }
}

/**
 * The body is shown as secondary caption text, held to four lines, with a little padding above and
 * below.
 */
@Composable
fun Body(data: AdvertUIItem.BodyUIItem) {
    ZalrezoTextNew(
        text = data.body,
        modifier = Modifier.padding(top = 2.dp, bottom = 4.dp),
        color = KufarTheme.colors.text.neutral.secondary,
        style = KufarTheme.typography.caption.regular(),
        maxLines = 4,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Shows the old price struck through, then the new price in the discount color, then a discount
 * badge. Because this is a FlowRow, the badge wraps to a new line when the row is too narrow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EcomPriceView(data: AdvertUIItem.EcomPriceUIItem) {
    FlowRow(
        modifier = Modifier.padding(end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        itemVerticalAlignment = Alignment.Bottom,
    ) {
        // itemVerticalAlignment Bottom keeps the small struck-through price on the baseline side
        // of the larger new price. The extra 1dp bottom padding lifts it slightly.
        data.price.oldPrice?.let {
            ZalrezoTextNew(
                text = it,
                modifier = Modifier.padding(end = 4.dp, bottom = 1.dp),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.caption.regular().strikethrough(),
            )
        }

        data.price.newPrice?.let {
            ZalrezoTextNew(
                text = it,
                color = KufarTheme.colors.text.discount,
                style = KufarTheme.typography.headline.bold(),
            )
        }

        // The badge is always drawn, even when both prices are null. If the discount is
        // fractional, toInt() drops the fraction: 15.7 gives "-15%" and 0 gives "-0%". Its own
        // CenterVertically alignment overrides the row's bottom alignment. Since no type is
        // passed, ZalrezoBadge uses its default type.
        ZalrezoBadge(
            size = BadgeSize.Small,
            colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET,
            text = "-${data.price.discount.toInt()}%",
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}

/**
 * The parameter named modifier is a PaddingValues, not a Modifier. It is wrapped in
 * Modifier.padding and defaults to 4dp at the top. The installment text appears as a small red
 * primary badge.
 */
@Composable
fun InstallmentPrice(installmentPrice: String, modifier: PaddingValues = PaddingValues(top = 4.dp)) {
    ZalrezoBadge(
        modifier = Modifier.padding(modifier),
        size = BadgeSize.Small,
        type = ZalrezoBadgeTypeToken.PRIMARY,
        colorScheme = ZalrezoBadgeColorSchemeToken.RED,
        text = installmentPrice,
    )
}
