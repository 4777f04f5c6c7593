/*
 * Shows a centered commission note for an SMS payment, drawing nothing unless the provider is IPAY
 * and the operator has a matching note.
 */
package payments.sms.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType
import compose.widgets.dividers.ZalrezoSpacer as zalrezoBackgroundSpacer

@Composable
fun PaymentSmsTaxItem(
    operatorType: OperatorType,
    providerType: ProviderType
) {
    // Operators other than MTS and LIFE get an empty string, which the check below treats as
    // having no note to show.
    val text = when (operatorType) {
        OperatorType.MTS -> stringResource(id = R.string.vas_commission_for_mts)
        OperatorType.LIFE -> stringResource(id = R.string.vas_commission_for_life)
        else -> ""
    }
    // Both conditions must hold: MTS with a non-IPAY provider draws nothing, and IPAY with another
    // operator draws nothing, so no empty padded block is left behind.
    if (providerType == ProviderType.IPAY && text.isNotEmpty()) {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 8dp spacers above and below pad the note evenly.
            zalrezoBackgroundSpacer(height = 8.dp)
            zalrezoText(
                text = text,
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.body,
            )
            zalrezoBackgroundSpacer(height = 8.dp)
        }
    }
}
