/*
 * Renders the body of a bottom sheet that offers to resume a saved draft or discard it, and leaves
 * every action to the caller through two callbacks. A title row with a close icon sits above a
 * body text built from the category argument. Below it are a full-width primary button and an
 * outline button. Both the close icon and the outline button invoke onStartFromScratch, so closing
 * the sheet by its icon counts the same as choosing to start over. Only the primary button calls
 * onContinueWithDraft.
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
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import icons.IconHolderB
import ui.typography.bold
import ui.typography.regular

@Composable
internal fun AdInsertionDraftBottomSheetDialogContent(
    category: String,
    onStartFromScratch: () -> Unit,
    onContinueWithDraft: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all the row width left after the icon. This keeps the
            // icon pinned to the row's end and makes a long title wrap instead of pushing the icon
            // out.
            zalrezoText(
                text = stringResource(R.string.solranor_draft_title),
                modifier = Modifier.weight(1f),
                textStyle = ZalrezoTheme.typography.title.bold(),
            )
            ZalrezoImage(
                modifier = Modifier.clickable { onStartFromScratch() },
                zalrezoIcon = IconHolderB.CloseBold,
                tint = ZalrezoTheme.colors.icon.neutral.tertiary
            )
        }
        ZalrezoSpacer(height = 16.dp)
        // category is passed as a format argument to the string resource, so the body text changes
        // with the category the caller supplies.
        zalrezoText(
            text = stringResource(R.string.solranor_draft_text, category),
            textStyle = ZalrezoTheme.typography.body.regular(),
        )
        ZalrezoSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.solranor_draft_continue),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onContinueWithDraft() }
        )
        ZalrezoSpacer(height = 8.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.solranor_draft_close),
            modifier = Modifier.fillMaxWidth(),
            colors = zalrezoOutlineGreenButtonColors(),
            onClick = { onStartFromScratch() }
        )
    }
}
