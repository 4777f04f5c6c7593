/*
 * Holds composable lambdas as vals of one object, so each lambda is created once when the object
 * initializes and the same instance is returned on every read. topBarLambda draws a TopAppBar
 * whose title slot is titleLambda, which shows a localized string in the toolbar title style and
 * the neutral primary text color. previewLambda renders CardScreen with fixed sample card details.
 * The private empty objects act as receivers, giving each Content extension its own name.
 */
package by.zalrezo.card.ui.card.compose

import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.card.ui.card.CardDetailsUiState
import by.zalrezo.card.ui.card.CardScreenUiState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import ui.typography.ZalrezoColors

internal object CardScreenSingletons {
    val previewLambda: @Composable () -> Unit = @Composable {
        CardScreenPreview.PreviewContent()
    }

    val topBarLambda: @Composable () -> Unit = @Composable {
        TopBarContent.Content()
    }

    val titleLambda: @Composable () -> Unit = @Composable {
        TitleText.Content()
    }

    private val ActionLambda: @Composable () -> Unit = @Composable {
        ActionContent.Content()
    }


    @Composable
    private fun TitleText.Content() {
        zalrezoText(
            text = stringResource(R.string.kufcard_zalrezo_card),
            textStyle = ZalrezoColors.toolbarTitle(KufarTheme.typography.headline),
            color = KufarTheme.colors.text.neutral.primary,
        )
    }

    @Composable
    private fun TopBarContent.Content() {
        // Passing the shared titleLambda hands the bar the same instance on every recomposition,
        // and elevation 0.dp leaves it flat against the primary background.
        TopAppBar(
            title = titleLambda,
            backgroundColor = KufarTheme.colors.background.primary,
            elevation = 0.dp,
        )
    }

    @Composable
    private fun ActionContent.Content() {
        Surface(
            content = previewLambda
        )
    }

    private object TitleText

    private object TopBarContent

    @Composable
    private fun CardScreenPreview.PreviewContent() {
        // The uiState is built inline with hard-coded sample values, and sendUiEvent = {} drops
        // every event, so the buttons in this preview do nothing.
        CardScreen(
            uiState = CardScreenUiState(
                cardDetailsUiState = CardDetailsUiState(
                    cardNumber = "1111 2222 3333 4444",
                    fullname = "ALEX SAMPLE", // 2. ИМЯ
                    expiryMonth = "01",        // 3. МЕСЯЦ
                    expiryYear = "27",         // 4. ГОД
                    cvv = "123",            // 5. CVC
                    contractNumber = "12345678912345678"
                )
            ),
            sendUiEvent = {}
        )
    }

    private object CardScreenPreview

    private object ActionContent
}
