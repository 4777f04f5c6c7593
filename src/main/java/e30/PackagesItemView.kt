/*
 * Draws one selectable package as a bordered card. The header row shows the title, the price and a
 * radio button on the package's own container colour. When the package is selected, the card turns
 * light green and adds the description, one row per package part and a bottom spacer. The card and
 * the radio button both call the same onClick, and packageItem is only read here.
 */
package e30

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import app.theme2.themeColor
import app.vas2.VasItem.PackageItem
import app.vas.ui2.PromocodeLabel
import app.vas.ui2.VasDescriptionView
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import card.AppCardColumn as KufarCardColumn
import compose.radiobutton.ZalrezoRadioButton
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.packagecontent.PackageContentItemView
import ui.typography.toKufarTextStyle

@Composable
internal fun PackagesItemView(
    packageItem: PackageItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selected packages get the light green accent background and others get the neutral primary
    // one; this colour shows around the header box.
    val backgroundColor =
        if (packageItem.isSelected) {
            ZalrezoTheme.colors.background.accentSubtle.green.light
        } else {
            ZalrezoTheme.colors.background.neutral.primary
        }

    KufarCardColumn(
        modifier =
            modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(horizontal = 16.dp, vertical = 4.dp),
        shape = ZalrezoTheme.shapes.card,
        backgroundColor = backgroundColor,
        borderWidth = 1.dp,
        borderColor = ZalrezoTheme.colors.border.neutral.base,
        contentPadding = PaddingValues(6.dp),
        enabled = true,
        onClick = onClick,
    ) {
        // The header box is at least 48dp tall, centres its row and is filled with the package's
        // container colour in medium-rounded shape.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp)
                    .zalrezoBackground(
                        color = packageItem.containerColor.themeColor(),
                        shape = ZalrezoTheme.shapes.medium,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Weight 1f gives the title all the width left after the price and the radio
                // button, which pushes those two to the end of the row.
                ZalrezoTextNew(
                    text = packageItem.title,
                    modifier = Modifier.weight(1f),
                    style = ZalrezoTheme.typography.body.toKufarTextStyle(),
                )

                ZalrezoTextNew(
                    text = packageItem.price,
                    style = ZalrezoTheme.typography.body.toKufarTextStyle(),
                )

                // Forwards to the same onClick as the card, so tapping the radio button acts like
                // tapping the card.
                ZalrezoRadioButton(
                    selected = packageItem.isSelected,
                    onClick = { onClick() },
                )
            }
        }

        if (packageItem.isSelected) {
            VasDescriptionView(
                text = packageItem.description,
                modifier = Modifier.padding(10.dp),
            )

            // Adds one content row per package part in list order; an empty list adds no rows.
            packageItem.packagePartItems.forEach { packageContentItem ->
                PackageContentItemView(content = packageContentItem)
            }

            KufarBackgroundSpacer(height = 6.dp)
        }

        // The promo label does not depend on selection, and its 6dp values match the card's 6dp
        // contentPadding.
        if (packageItem.hasPromocode) {
            PromocodeLabel(modifier = Modifier.ignoreParentsPadding(horizontal = 6.dp, vertical = 6.dp))
        }
    }
}
