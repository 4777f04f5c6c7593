/*
 * Lays out the advert-down sheet content as a column: the shared sheet title with its close icon,
 * then a body text. Both strings come from resources. The caller's modifier is applied first,
 * before the full-width and padding modifiers.
 */
package advertdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.resources.R
import promote.BottomSheetTitle
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Bottom sheet content for the advert-down notice: a title and its explanation. Its only action is
 * closing, so onActionClick only ever receives CloseMyAdsBottomSheet from here.
 */
@Composable
fun AdvertDown(
    onActionClick: (MyAdsBottomSheetAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is 16 dp on the sides and bottom but 8 dp on top, and spacedBy puts 16 dp between
    // the title and the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Closing is left to the caller. This composable holds no state and does not dismiss the
        // sheet itself.
        BottomSheetTitle(
            title = stringResource(id = R.string.myads_advert_down_title),
            onCloseIconClicked = { onActionClick(MyAdsBottomSheetAction.CloseMyAdsBottomSheet) },
            showCloseIcon = true
        )

        // Uses the theme's secondary neutral text colour and body typography, so the text follows
        // the theme.
        ZalrezoTextNew(
            text = stringResource(id = R.string.myads_advert_down_description),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.body
        )
    }
}
