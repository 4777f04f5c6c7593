/*
 * Renders a bottom sheet body on a rounded card with a title, a description and one full-width
 * button that sends AddCard through onActionClick. The title shows no close icon, so AddCard is
 * the only action this view can emit. The view keeps no state. The title and description are
 * resolved from resources at the start of composition.
 */
package app.myads.booking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toTextStyle
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import card.AppCardColumn as ZalrezoCardColumn
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.resources.R
import promote.BottomSheetTitle

@Composable
fun ReDeactivateNoCardView(
    onActionClick: (MyAdsBottomSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // stringResource reads these during composition, so they follow the current configuration,
    // such as the locale, whenever the view recomposes.
    val prolongTitle = stringResource(id = R.string.myads_re_deactivate_no_card_title_prolong)
    val prolongDescription = stringResource(id = R.string.myads_re_deactivate_no_card_description_prolong)

    // Unlike the column-based sheets, spacing comes from the card's contentPadding (16 dp
    // horizontal, 8 dp vertical). The card also gets the theme's primary surface colour and a 12
    // dp rounded shape.
    ZalrezoCardColumn(
        modifier = modifier.fillMaxWidth(),
        shape = KufarTheme.shapes.roundCorners(12.dp, 12.dp),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Because showCloseIcon is false, the empty click lambda is only passed to satisfy the
        // parameter.
        BottomSheetTitle(
            title = prolongTitle,
            showCloseIcon = false,
            onCloseIconClicked = {
                // The title has no click action here.
            },
        )
        ZalrezoTextNew(
            text = prolongDescription,
            modifier = Modifier.fillMaxWidth(),
            style = KufarTheme.typography.body,
        )

        KufarBackgroundSpacer(height = 16.dp)

        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.myads_re_deactivate_no_card_button_prolong),
            onClick = {
                onActionClick(MyAdsBottomSheetAction.AddCard)
            })

        // With the card's 8 dp bottom padding, this leaves 40 dp below the button.
        KufarBackgroundSpacer(height = 32.dp)
    }
}
