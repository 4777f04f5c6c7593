/*
 * Error screen for a card that already exists. It fills the shared card error layout with its own
 * title and description, and reuses the legal-not-permitted button text.
 */
package app.card.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import events.MoveToMainScreen
import events.UiEvent
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R

@Composable
fun CardAlreadyExistsScreen(sendUiEvent: (uiEvent: UiEvent) -> Unit) {
    ZalrezoCardErrorScreen(
        title = R.string.kufcard_card_already_exists_title,
        description = stringResource(R.string.kufcard_card_already_exists_description).toAnnotatedString(),
        buttonText = R.string.kufcard_legal_not_permitted_button
    ) {
        // Runs when the layout's button is tapped, asking the caller to move to the main screen.
        sendUiEvent(MoveToMainScreen)
    }
}
