/*
 * Draws the field for a 3D photo link: a caption, a single-line text input bound to the item's
 * current value and error, and a helper row ending in a clickable instruction link. It keeps no
 * state of its own. Each edit goes out through onTextChange, and the input shows only what the
 * caller passes back in item, so edits must round-trip through the caller to appear. Taps on the
 * instruction text call onInstructionClick.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pellemex.PelleMexItem
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

@Composable
fun Photo3DInsertItem(
    item: PelleMexItem.Photo3d,
    onTextChange: (String) -> Unit,
    onInstructionClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        zalrezoText(
            text = stringResource(R.string.solranor_3d_photo_title),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.caption
        )
        ZalrezoTextInputSimple(
            modifier = Modifier.fillMaxWidth(),
            value = item.parameterValue.value ?: "",
            errorText = item.error,
            placeholder = "https://",
            singleLine = true,
            onValueChange = { onTextChange(it) }
        )
        // Helper text and link share one row with a 4dp gap, so the link stays directly after the
        // helper text.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            zalrezoText(
                text = stringResource(R.string.solranor_3d_photo_helper),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.caption
            )
            KufarBackgroundSpacer(4.dp)
            // Only this link text carries the clickable modifier, not the whole row or the helper
            // text.
            zalrezoText(
                text = stringResource(R.string.solranor_3d_photo_instruction),
                color = KufarTheme.colors.text.link,
                style = KufarTheme.typography.caption,
                modifier = Modifier.clickable { onInstructionClick() }
            )
        }
    }
}
