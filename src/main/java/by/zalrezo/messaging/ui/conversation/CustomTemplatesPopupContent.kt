/*
 * Shows the custom templates popup full-screen on the popup background colour, passing it the
 * duplicate, error, no-space and success flags from the fragment's dialog state. Dismissing it
 * launches a coroutine that resets that state.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.messaging.ui.customtemplates.compose.component.CustomTemplatesPopupFromMessage as CustomTemplatesPopup
import kotlinx.coroutines.launch
import app.theme2.ZalrezoColor

class CustomTemplatesPopupContent(private val fragment: ConversationFragment) {
    @Composable
    operator fun invoke() {
        // Collecting the state makes the popup recompose each time the fragment replaces the
        // dialog state.
        val popupState by fragment.dialogState.collectAsState()
        Box(modifier = Modifier.fillMaxSize().zalrezoBackground(ZalrezoColor.popupBackground.color)) {
            CustomTemplatesPopup(
                isCreateDuplicateError = popupState.duplicateError,
                isCreateError = popupState.error,
                isCreateNoSpaceError = popupState.limitError,
                isCreateSuccess = popupState.success,
                onDismissed = {
                    fragment.lifecycleScope.launch(fragment.dispatchersProvider.main) {
                        // A coroutine is needed because the dismiss call is suspend. It runs on
                        // the main dispatcher and is cancelled with the fragment's lifecycle.
                        fragment.dismissCustomTemplatesPopup()
                    }
                },
            )
        }
    }
}
