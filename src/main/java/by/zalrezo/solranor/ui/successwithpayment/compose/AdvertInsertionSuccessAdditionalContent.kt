/*
 * Lays out a padded column that shows, in order: either caller-supplied content or a moderation
 * notice card, then a title, an optional icon-and-message row, and a prompt to choose a VAS. The
 * title comes from getTitleText, which prefers the source name over the VAS type. The default
 * notice is AdvertInsertionOnModerationView, which receives bookingFreePeriodContent and renders
 * it at the bottom of its card. The from value decides two things: the notice subtitle through
 * isAvailable, and the message row through isAdEdit.
 */
package by.zalrezo.solranor.ui.successwithpayment.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.icons.Fire
import app.icons3.checkCircleIcon as CheckCircle
import app.icons3.Info
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isAdEdit
import by.zalrezo.mediator.api.vas.isAvailable
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconDefaults
import icons.IconHolderB

@Composable
internal fun AdvertInsertionSuccessAdditionalContent(
    sourceName: String?,
    from: ComesFrom?,
    date: Long?,
    type: VasType?,
    modifier: Modifier = Modifier,
    isNightTime: Boolean = false,
    bookingFreePeriodContent: @Composable () -> Unit,
    customContent: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp)
    ) {
        // customContent replaces the moderation card entirely, so bookingFreePeriodContent is
        // never composed in that case.
        if (customContent != null) {
            customContent.invoke()
        } else {
            AdvertInsertionOnModerationView(
                modifier = Modifier
                    .fillMaxWidth()
                    // parent has horizontal padding(16dp), done to ignore it
                    .ignoreParentsHorizontalPadding(padding = 16.dp),
                isLastVersion = from.isAvailable(),
                bookingFreePeriodContent = bookingFreePeriodContent,
                isNightTime = isNightTime
            )
        }

        ZalrezoBackgroundSpacer(height = 32.dp)
        val title = getTitleText(sourceName, type)
        zalrezoText(title, style = ZalrezoTheme.typography.title)


        // Both the icon and the message branch on from.isAdEdit(), so they stay paired: the info
        // icon goes with the edit notice, and the fire icon with the date message.
        val fire = if (from.isAdEdit()) {
            IconHolderB.Sharp.Info
        } else {
            IconDefaults.Fire
        }
        val message = if (from.isAdEdit()) {
            stringResource(id = R.string.vas_advert_edit_not_bumping).toAnnotatedText()
        } else {
            // The date is passed as the string's format argument. Outside edit mode, a null date
            // yields an empty AnnotatedString, which hides the row below.
            date?.let {
                stringResource(id = R.string.vas_now_on_zalrezo, it).toAnnotatedText()
            } ?: AnnotatedString("")
        }

        // The spacer and the row are skipped together, so no gap is left when there is no message.
        if (message.isNotEmpty()) {
            ZalrezoBackgroundSpacer(height = 10.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                ZalrezoImage(
                    modifier = Modifier.size(24.dp),
                    zalrezoIcon = fire,
                    tint = ZalrezoTheme.colors.icon.accent.orange.base
                )
                annotatedText(
                    message,
                    modifier = Modifier.weight(1f),
                    style = ZalrezoTheme.typography.body
                )
            }
        }

        ZalrezoBackgroundSpacer(height = 20.dp)

        // The prompt appears only when no source name is given, which is the case where the title
        // falls back to the VAS type.
        if (sourceName == null) {
            zalrezoText(stringResource(id = R.string.vas_advert_choose_vas), style = ZalrezoTheme.typography.heading)
        }
    }
}

/**
 * Picks the title in priority order: a non-null sourceName wins over type, and then BUMP, VIP and
 * MIXED each map to their own string. Any other type, or null for both arguments, gives an empty
 * string. For example, sourceName null with type VIP yields the buy-VIP text, while sourceName set
 * with type VIP yields the payment text.
 */
@Composable
fun getTitleText(sourceName: String?, type: VasType?): String {
    return when {
        sourceName != null -> {
            stringResource(id = R.string.vas_advert_payment, sourceName)
        }
        type == VasType.BUMP -> {
            stringResource(id = R.string.vas_advert_buy_bump)
        }
        type == VasType.VIP -> {
            stringResource(id = R.string.vas_advert_buy_vip)
        }
        type == VasType.MIXED -> {
            stringResource(id = R.string.vas_advert_buy_vas)
        }
        else -> ""
    }
}

/**
 * Draws a card on the secondary surface colour with only its bottom corners rounded. A green check
 * icon sits beside the heading and subtitle, and the booking content is placed below them inside
 * the same padded background.
 */
@Composable
fun AdvertInsertionOnModerationView(
    bookingFreePeriodContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isLastVersion: Boolean = false,
    isNightTime: Boolean = false
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoBackground(
                color = ZalrezoTheme.colors.background.surface.secondary,
                shape = ZalrezoTheme.shapes.roundCorners(
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp
                )
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)

    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ZalrezoImageNew(
                imageVector = IconHolderB.Sharp.CheckCircle,
                modifier = Modifier.size(32.dp),
                tint = ZalrezoTheme.colors.icon.accent.green.base
            )
            Column(
                modifier = Modifier.weight(1f)
            ) {
                zalrezoText(
                    stringResource(id = R.string.vas_advert_on_moderation),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    style = ZalrezoTheme.typography.heading
                )
                // Night time takes priority over isLastVersion. When both are false, the
                // after-check text is used.
                val subtitle = when {
                    isNightTime -> stringResource(id = R.string.vas_advert_on_moderation_night_time)
                    isLastVersion -> stringResource(id = R.string.vas_advert_will_be_last_version)
                    else -> stringResource(id = R.string.vas_advert_after_check_appears)
                }.toAnnotatedText()
                annotatedText(
                    subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    style = ZalrezoTheme.typography.body
                )
            }
        }

        // Composed last, so it follows the icon row with the card's 8dp vertical spacing.
        bookingFreePeriodContent()
    }
}
