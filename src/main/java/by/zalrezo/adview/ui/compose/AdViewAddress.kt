/*
 * Renders an advert's location block: an optional address line followed by one row per metro
 * station. Everything sits in a full-width column inset 16 dp from the start. Only a company's
 * address is interactive. onCopyAddressClick fires only from that row, so for non-company ads it
 * is never invoked.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import icons.IconHolderB
import app.icons.basic.Copy
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toKufarTextStyle

@Composable
fun AdViewAddress(
    address: String?,
    metroStations: List<String>?,
    isCompany: Boolean = false,
    onCopyAddressClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
    ) {
        // With a null address neither branch runs, so the column may hold only station rows, or
        // nothing at all.
        if (address != null) {
            if (isCompany) {
                // Tapping the address row hands the address to the copy callback
                Row(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable {onCopyAddressClick(address)},
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the text all width left after the icon, so a long address
                    // wraps instead of pushing the copy icon off the row.
                    zalrezoText(
                        text = address,
                        modifier = Modifier.weight(1f),
                        color = KufarTheme.colors.text.neutral.primary,
                        textStyle = KufarTheme.typography.body.toKufarTextStyle(),
                    )
                    ZalrezoImage(
                        zalrezoIcon = IconHolderB.Copy,
                        modifier = Modifier.padding(start = 16.dp),
                        tint = KufarTheme.colors.icon.neutral.secondary
                    )
                }
            } else {
                // Plain text with no click handler, so the copy callback cannot fire here.
                zalrezoText(
                    text = address,
                    color = KufarTheme.colors.text.neutral.primary,
                    textStyle = KufarTheme.typography.body.toKufarTextStyle(),
                )
            }
        }

        // A null or empty list adds no rows. The spacer comes before each station, so the first
        // one is already 2 dp below the address.
        metroStations?.forEach { station ->
            KufarBackgroundSpacer(height = 2.dp)

            Row {
                ZalrezoImage(
                    id = R.drawable.additional_ic_metro,
                )

                // Keeps a 4 dp gap between the metro icon and the station name.
                KufarBackgroundSpacer(width = 4.dp)

                zalrezoText(
                    text = station,
                    color = KufarTheme.colors.text.neutral.primary,
                    textStyle = KufarTheme.typography.body.toKufarTextStyle(),
                )
            }
        }
    }
}
