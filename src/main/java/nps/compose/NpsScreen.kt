/*
 * Renders the body of a bottom sheet whose title and content both depend on uiState.modalSheet.
 * FORM shows the caller's title above NpsForm, and SUCCESS shows a string-resource title above
 * NpsSuccess. Form submissions go to onNpsSend, and closing goes to onCloseScreenClick.
 */
package nps.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.themedBackground
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader as bottomSheetHeader
import by.zalrezo.nps.ui.NpsUiState
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer as HeightSpacer
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun NpsScreen(
    uiState: NpsUiState,
    title: String,
    description: String,
    minRatingDescription: String,
    maxRatingDescription: String,
    onNpsSend: (Int, String) -> Unit,
    onCloseScreenClick: () -> Unit,
) {
    // This when has no else branch, so it must cover every ModalSheet value; the content switch
    // below must match it, or the header and body would disagree.
    val titleHeader = when (uiState.modalSheet) {
        NpsUiState.ModalSheet.FORM -> title
        NpsUiState.ModalSheet.SUCCESS -> stringResource(R.string.nps_sucess_title)
    }
    // Clip and background use the same zeroBottomCorners shape so content cannot draw outside the
    // rounded top. Padding comes after the background, so the background still fills the 16dp
    // inset.
    Column(
        modifier =
            Modifier
                .clip(AppTheme.shapes.zeroBottomCorners().shape)
                .themedBackground(
                    color = AppTheme.colors.background.primary,
                    shape = AppTheme.shapes.zeroBottomCorners(),
                )
                .padding(16.dp),
    ) {
        // The header close action and the success button share onCloseScreenClick, so the sheet
        // closes the same way from either.
        bottomSheetHeader(title = titleHeader, onClose = onCloseScreenClick)
        HeightSpacer(height = 16.dp)
        when (uiState.modalSheet) {
            // onNpsSend is passed through unchanged, so the form's Int and String reach the caller
            // directly.
            NpsUiState.ModalSheet.FORM -> NpsForm(
                description = description,
                minRatingDescription = minRatingDescription,
                maxRatingDescription = maxRatingDescription,
                onNpsSend = onNpsSend,
            )
            NpsUiState.ModalSheet.SUCCESS -> {
                NpsSuccess(
                    onCloseScreenClick = onCloseScreenClick,
                )
            }
        }
    }
}
