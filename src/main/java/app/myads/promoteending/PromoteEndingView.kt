/*
 * Shows a bottom-sheet body saying that promotion is ending: a title row with a close icon above a
 * description in the secondary text colour, stacked top to bottom and start-aligned. Its only user
 * action is CloseMyAdsBottomSheet, sent to the caller's onActionClick, so the caller decides how
 * the sheet is dismissed.
 */
package app.myads.promoteending

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import app.theme.tokens.ZalrezoTheme
import promote.BottomSheetTitle
import ui.typography.toTextStyle

@Composable
internal fun PromoteEndingView(onActionClick: (MyAdsBottomSheetAction) -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so any size or padding it carries applies
    // outside the full-width fill and the fixed 16/8/16/16 dp insets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = stringResource(id = by.zalrezo.resources.R.string.myads_promote_ending_title)

        BottomSheetTitle(
            title = title,
            showCloseIcon = true,
            onCloseIconClicked = { onActionClick(MyAdsBottomSheetAction.CloseMyAdsBottomSheet) },
        )
        ZalrezoTextNew(
            text = stringResource(by.zalrezo.resources.R.string.myads_promote_ending_description),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.body,
        )
    }
}
