/*
 * Shows up to four company-related texts in a wrapping row and skips any blank value; each shown
 * text among the first three is followed by a small blue dot.
 */
package usercard.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as shapedBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun UserWidgetCompanyInfoBlock(
    selfEmployedInfo: String,
    companyName: String,
    vat: String,
    contactPerson: String,
) {
    // FlowRow moves items to a new line when the width runs out, and puts 8dp between each text
    // and dot.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The call order fixes the display order as contact person, company name, self-employed
        // info, then VAT, which differs from the parameter order.
        if (contactPerson.isNotBlank()) {
            ProInfoText(contactPerson)
            Dot()
        }
        if (companyName.isNotBlank()) {
            ProInfoText(companyName)
            Dot()
        }
        if (selfEmployedInfo.isNotBlank()) {
            ProInfoText(selfEmployedInfo)
            Dot()
        }
        if (vat.isNotBlank()) {
            ProInfoText(vat)
        }
    }
}

/**
 * As a RowScope extension, Dot can call align to sit vertically centred next to the taller text.
 */
@Composable
private fun RowScope.Dot() {
    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .size(2.dp)
            .shapedBackground(AppTheme.colors.background.accent.blue.base, AppTheme.shapes.circle)
    )
}

@Composable
private fun ProInfoText(text: String) {
    // All four texts share the caption style and secondary neutral color.
    AppText(text = text, color = AppTheme.colors.text.neutral.secondary, style = AppTheme.typography.caption)
}
