/*
 * Renders a balance top-up explanation for a PelleMexItem.BalanceReplenishment: a title, a
 * description, two icon rows for the advertising fee and the service commission, a red or green
 * disclaimer, and, when payment is needed, a breakdown of the amounts. BalanceReplenishmentBlock
 * builds the whole column and hands the pieces to TextIconBlock, DebtAmountView and
 * RowWithDashedLine. The showDebtInfo callback is passed unchanged to the info icon's click
 * handler in DebtAmountView. All labels come from string resources, and the amounts are shown as
 * the strings they arrive as.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.buildStyledText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.textWithIconAnnotated
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import pellemex.PelleMexItem
import disclaimer2.ZalrezoDisclaimerBig
import disclaimer2.zalrezoDisclaimerGreenColors as greenColors
import disclaimer2.zalrezoDisclaimerRedColors as redColors
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import badge.DashedLine
import icons.IconDefaults
import icons.IconHolderB
import app.icons2.Megaphone
import app.icons.PercentIcon
import app.icons3.Info
import ui.typography.emphasized as accented
import ui.typography.regular

/**
 * Builds the block top to bottom. Which disclaimer appears depends on both isNeedPay and
 * amountTotal, while the amount breakdown at the end depends on isNeedPay alone.
 */
@Composable
fun BalanceReplenishmentBlock(
    data: PelleMexItem.BalanceReplenishment,
    showDebtInfo: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Joins an accented heading and a plain description into one AnnotatedString, with the
        // given delimiter placed between them.
        val advertisingFee = buildStyledText(delimiter = "\n") {
            appendStyled(
                stringResource(R.string.solranor_balance_replenishment_advertising_fee),
                style = KufarTheme.typography.label.accented().textStyle.toSpanStyle()
            )
            append(stringResource(R.string.solranor_balance_replenishment_advertising_fee_description))
        }

        // commissionPercents is passed as the format argument of the commission description
        // resource, so its value appears inside that sentence as given.
        val serviceComission = buildStyledText(delimiter = "\n") {
            appendStyled(
                stringResource(R.string.solranor_balance_replenishment_service_commission),
                style = KufarTheme.typography.label.accented().textStyle.toSpanStyle()
            )
            append(
                stringResource(
                    R.string.solranor_balance_replenishment_service_commission_description,
                    data.commissionPercents
                )
            )
        }

        ZalrezoTextNew(
            text = stringResource(R.string.solranor_balance_replenishment),
            style = KufarTheme.typography.subtitle.accented()
        )

        ZalrezoTextNew(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.solranor_balance_replenishment_description),
            style = KufarTheme.typography.bodySmall.regular()
        )

        TextIconBlock(
            modifier = Modifier.padding(top = 20.dp),
            text = advertisingFee,
            icon = IconDefaults.Outlined.Megaphone
        )

        TextIconBlock(
            modifier = Modifier.padding(top = 12.dp),
            text = serviceComission,
            icon = IconDefaults.PercentIcon
        )

        // Traced cases: isNeedPay true with amountTotal "150" shows the red disclaimer. isNeedPay
        // true with amountTotal null shows the green one. isNeedPay false always shows the green
        // one.
        if (data.amountTotal != null && data.isNeedPay) {

            // amountRecommended may be null here, because only amountTotal was checked. Falling
            // back to an empty string keeps the format argument non-null.
            val debtAmount = data.amountRecommended ?: ""
            ZalrezoDisclaimerBig(
                modifier = Modifier.padding(top = 12.dp),
                text = buildStyledText(delimiter = " ") {
                    append(stringResource(R.string.solranor_balance_replenishment_not_enough_money_description_part_1))
                    appendStyled(
                        stringResource(
                            R.string.solranor_balance_replenishment_not_enough_money_description_part_2,
                            debtAmount
                        ),
                        KufarTheme.typography.label.accented().textStyle.toSpanStyle()
                    )
                    append(stringResource(R.string.solranor_balance_replenishment_not_enough_money_description_part_3))
                },
                colors = redColors()
            )
        } else {
            ZalrezoDisclaimerBig(
                modifier = Modifier.padding(top = 12.dp),
                text = stringResource(R.string.solranor_balance_replenishment_enough_money_description).toAnnotatedString(),
                colors = greenColors()
            )
        }

        // This check is separate from the disclaimer branch above. With isNeedPay true and
        // amountTotal null, the green disclaimer still appears together with the debt and minimum
        // rows. Each row below is drawn only when its amount is non-null.
        if (data.isNeedPay) {
            KufarDivider(Modifier.padding(vertical = 20.dp))

            data.amountDebt?.let {
                DebtAmountView(
                    force = it,
                    showDebtInfo = showDebtInfo
                )
            }
            data.amountRecommended?.let {
                // The 6dp bottom padding separates the minimum-payment row from the total row that
                // follows.
                RowWithDashedLine(
                    title = stringResource(R.string.solranor_balance_replenishment_min_payment),
                    value = it,
                    modifier = Modifier.padding(bottom = 6.dp)
                )
            }

            data.amountTotal?.let {
                // highlighted = true switches both the title and the value to the accented
                // subtitle style, so the total stands out from the rows above it.
                RowWithDashedLine(
                    title = stringResource(R.string.solranor_balance_replenishment_total),
                    value = it,
                    highlighted = true
                )
            }
        }
    }
}

/**
 * Shows one row: a debt label, a tappable info icon, a dashed leader and the amount passed in as
 * force. Tapping the icon runs showDebtInfo.
 */
@Composable
fun DebtAmountView(
    force: String,
    showDebtInfo: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoTextNew(
            text = stringResource(R.string.solranor_balance_replenishment_debt),
            modifier = Modifier,
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.bodyMedium.regular()
        )
        // The clip comes before clickable in the modifier chain, so the click's visual feedback
        // stays inside the small rounded shape.
        ZalrezoImage(
            modifier = Modifier
                .padding(start = 6.dp)
                .zalrezoClip(KufarTheme.shapes.small)
                .clickable { showDebtInfo() },
            zalrezoIcon = IconHolderB.Sharp.Info,
            tint = KufarTheme.colors.icon.neutral.secondary
        )
        // Dashed leader between the label and the amount
        DashedLine(
            Modifier
                .weight(1f)
                .align(Alignment.Bottom)
                .padding(start = 4.dp, end = 4.dp, bottom = 6.dp),
            color = KufarTheme.colors.border.neutral.base,
        )
        // The amount sits at the right edge because the weighted dashed line before it takes up
        // all the remaining width.
        ZalrezoTextNew(
            text = force,
            style = KufarTheme.typography.bodyMedium.regular()
        )
    }
}


/**
 * Draws a title, a dashed leader and a value in one full-width row. The caller's modifier is
 * applied first, and fillMaxWidth is added to it.
 */
@Composable
fun RowWithDashedLine(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false
) {
    // Items are aligned to the bottom, so a taller highlighted title or value still shares a
    // bottom edge with the dashed line.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        ZalrezoTextNew(
            text = title,
            color = KufarTheme.colors.text.neutral.secondary,
            style = if (highlighted) {
                KufarTheme.typography.subtitle.accented()
            } else {
                KufarTheme.typography.bodyMedium.regular()
            }
        )
        // weight(1f) makes the leader fill the space between title and value. The 5dp bottom
        // padding lifts it off the row's bottom edge.
        DashedLine(
            Modifier
                .weight(1f)
                .padding(start = 4.dp, end = 4.dp, bottom = 5.dp),
            color = KufarTheme.colors.border.neutral.base,
        )
        ZalrezoTextNew(
            text = value,
            style = if (highlighted) {
                KufarTheme.typography.subtitle.accented()
            } else {
                KufarTheme.typography.bodyMedium.regular()
            }
        )
    }
}


/**
 * Places a 40dp square with a light green background and the medium shape, with the icon centred
 * in it, before a block of annotated text.
 */
@Composable
fun TextIconBlock(modifier: Modifier, text: AnnotatedString, icon: ImageVector) {
    Row(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .zalrezoBackground(
                    KufarTheme.colors.background.accentSubtle.green.light,
                    KufarTheme.shapes.medium
                )
                .size(width = 40.dp, height = 40.dp),
            contentAlignment = Alignment.Center
        ) {
            ZalrezoIcon(
                imageVector = icon,
                tint = KufarTheme.colors.icon.accent.green.base
            )
        }

        // The 12dp start padding separates the text from the icon box. The text keeps whatever
        // span styles the caller built into the AnnotatedString.
        textWithIconAnnotated(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            style = KufarTheme.typography.bodySmall.regular()
        )
    }
}
