/*
 * Shows how long an ad's paid promotions still run, as a caption over a horizontally scrollable
 * row of chips. VasTime reads item.vasEnds and calls the private Vas once for each non-null
 * counter, passing an icon, the count and a VasType. Vas picks the label text from the type. Only
 * when isActive does it make the chip clickable, colour the text violet and add a chevron. All
 * chips share the same onVasClick callback, so the host cannot tell which chip was tapped. Only
 * the VIP, highlight and ribbon chips can become active, through isEndingSoon; package and bump
 * chips stay inert.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronBoldRight
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.re.ui.R.drawable
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import icons.IconHolderB
import ui.typography.medium
import androidx.compose.foundation.Image

/**
 * Хелпер-функция для отрисовки кнопок Vas
 *
 * @param iconRes нужна иконка
 * @param count количество дней или повышений до завершения
 * @param type тип заряженного Vas
 * @param actionButtonClicked колбек нажатия на кнопку действия
 */
@Composable
private fun Vas(
    @DrawableRes iconRes: Int,
    count: Int,
    type: VasType,
    isActive: Boolean = false,
    actionButtonClicked: () -> Unit = {}
) {
    // Clipping comes before clickable, so the ripple stays inside the small rounded shape. Because
    // enabled = isActive, an inactive chip ignores taps and shows no ripple, so
    // actionButtonClicked only fires for active chips.
    Row(
        modifier = Modifier
            .zalrezoClip(zalrezoShape = KufarTheme.shapes.small)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = KufarTheme.colors.background.accentSubtle.violet.light),
                enabled = isActive,
                onClick = { actionButtonClicked() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // Bump counts use a plurals resource, and count is passed twice: once to choose the plural
        // form and once as the format argument. Every other type uses the single days string, with
        // count as its argument.
        ZalrezoTextNew(
            text = if (type == VasType.BUMP) pluralStringResource(
                R.plurals.myads_vas_times,
                count,
                count
            ) else stringResource(R.string.myads_days, count),
            modifier = Modifier.padding(start = 6.dp),
            color = if (isActive) KufarTheme.colors.text.accent.violet.base else KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.caption.medium(),
            textAlign = TextAlign.Center
        )
        // The chevron is drawn only for active chips, the same condition that enables the click
        // target.
        if (isActive) {
            ZalrezoImageNew(
                imageVector = BasicIcons.ChevronBoldRight,
                modifier = Modifier.size(16.dp),
                tint = KufarTheme.colors.icon.accent.violet.base
            )
        }
    }
}

@Composable
fun VasTime(
    item: MyAdsItem?,
    onVasClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When item or its vasEnds is null, nothing is emitted at all, not even the caption, and the
    // passed modifier goes unused.
    item?.vasEnds?.let { vasTime ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoTextNew(
                text = stringResource(id = R.string.myads_promotion_ends),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.caption
            )
            // horizontalScroll lets the row grow wider than the screen when several promotions are
            // shown. rememberScrollState keeps the scroll position across recompositions.
            Row(
                modifier = Modifier
                    .horizontalScroll(state = rememberScrollState())
                    .padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Chip order is fixed: VIP, highlight, ribbon, package, then bump. Each chip
                // appears only when its counter is non-null, so a count of zero still renders a
                // chip.
                vasTime.vipEndsInDays?.let {
                    Vas(
                        iconRes = drawable.ic_vas_vip,
                        it,
                        type = VasType.VIP,
                        isActive = vasTime.isEndingSoon(VasType.VIP),
                        actionButtonClicked = onVasClick
                    )
                }
                vasTime.highlightEndsInDays?.let {
                    Vas(
                        iconRes = drawable.ic_vas_highlight,
                        it,
                        type = VasType.HIGHLIGHT,
                        isActive = vasTime.isEndingSoon(VasType.HIGHLIGHT),
                        actionButtonClicked = onVasClick
                    )
                }
                vasTime.ribbonEndsInDays?.let {
                    Vas(
                        iconRes = drawable.ic_vas_ribbon,
                        it,
                        type = VasType.RIBBON,
                        isActive = vasTime.isEndingSoon(VasType.RIBBON),
                        actionButtonClicked = onVasClick
                    )
                }
                // The package chip passes no isActive, so it gets the default false and is never
                // clickable, even though onVasClick is passed.
                vasTime.packageEndsInDays?.let {
                    Vas(
                        iconRes = drawable.ic_vas_package,
                        it,
                        type = VasType.VAS_PACKAGES,
                        actionButtonClicked = onVasClick
                    )
                }
                // bumpRemains is handed over as type BUMP, which makes Vas use the plural times
                // text instead of the days string.
                vasTime.bumpRemains?.let {
                    Vas(
                        iconRes = drawable.ic_vas_bump,
                        it,
                        type = VasType.BUMP,
                        actionButtonClicked = onVasClick
                    )
                }
            }
        }
    }
}
