package by.zalrezo.messaging.ui.conversation

import app.messaging.model.CustomTemplatesPopupLocalState as CustomTemplatesPopupState

// Resets the custom templates popup to its initial state
internal suspend fun ConversationFragment.dismissCustomTemplatesPopup() {
    // A fresh default state clears all error and success flags at once.
    dialogState.value = CustomTemplatesPopupState()
}
