/*
 * Fills a My Ads bottom sheet that explains a drop in views: a header with a title and a close
 * icon, an illustration and two paragraphs of text, stacked with 16dp gaps. The only action it
 * sends is CloseMyAdsBottomSheet, from the close icon.
 */
package vas.viewsdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ZalrezoResourceImageNew
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.resources.R
import promote.BottomSheetTitle
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun ViewsDownView(
    onActionClick: (MyAdsBottomSheetAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so full width and the sheet padding are always added on
    // top of it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Closing goes through onActionClick rather than dismissing here, which leaves hiding the
        // sheet to the caller.
        BottomSheetTitle(
            title = stringResource(id = R.string.myads_views_down_title),
            onCloseIconClicked = { onActionClick(MyAdsBottomSheetAction.CloseMyAdsBottomSheet) },
            showCloseIcon = true
        )

        // The illustration is given the full width of the sheet, inside its 16dp side padding.
        ZalrezoResourceImageNew(
            modifier = Modifier.fillMaxWidth(),
            resId = R.drawable.ic_vas_views_down
        )

        ZalrezoTextNew(
            text = stringResource(id = R.string.myads_views_down_description_1),
            style = KufarTheme.typography.body.regular()
        )

        ZalrezoTextNew(
            text = stringResource(id = R.string.myads_views_down_description_2),
            style = KufarTheme.typography.body.regular()
        )
    }
}
