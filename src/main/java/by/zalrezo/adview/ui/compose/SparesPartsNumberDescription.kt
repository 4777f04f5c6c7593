package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew

/**
 * The spare part's code and number rows of the ad view, laid out like the parameter rows (label
 * and value each half the width). A row is shown when the advert has that parameter; tapping it
 * copies its value (the callbacks do the copying).
 */
@Composable
internal fun sparesPartsNumberDescription(
    sparesPartsCode: String?,
    sparesPartsNumber: String?,
    partsCodeTitle: String?,
    partsCodeValue: String?,
    partsNumberTitle: String?,
    partsNumberValue: String?,
    onCodeClick: () -> Unit,
    onNumberClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        if (sparesPartsCode != null) {
            CopyableRow(partsCodeTitle, partsCodeValue, onCodeClick)
        }
        if (sparesPartsNumber != null) {
            CopyableRow(partsNumberTitle, partsNumberValue, onNumberClick)
        }
    }
}

@Composable
private fun CopyableRow(title: String?, value: String?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(bottom = 20.dp)
    ) {
        ZalrezoTextNew(
            modifier = Modifier
                .weight(1f / 2)
                .padding(start = 16.dp),
            text = title.orEmpty(),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.body
        )
        ZalrezoTextNew(
            modifier = Modifier
                .weight(1f / 2)
                .padding(end = 16.dp),
            text = value.orEmpty(),
            color = ZalrezoTheme.colors.text.link,
            style = ZalrezoTheme.typography.body
        )
    }
}
