/*
 * Shows a fixed ticket-price notice in the large orange disclaimer style, read from a string
 * resource.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import disclaimer2.ZalrezoDisclaimerBig
import disclaimer2.zalrezoDisclaimerOrangeColors as orangeColors

/**
 * Unlike the medicine notice, this one fills the width and takes 16dp padding on all four sides.
 */
@Composable
public fun TicketPriceDisclaimer(): Unit = ZalrezoDisclaimerBig(
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    text = stringResource(R.string.solranor_ticket_price_disclaimer).toAnnotatedString(),
    colors = orangeColors(),
)
