package by.zalrezo.messaging.ui.conversation

/**
 * Method needed for preventing redundant updating of "send feedback tooltip" state
 * with actually already up-to-date values
 */
internal fun markReadIfNeeded(currentState: ConversationVM.ViewState, fragment: ConversationFragment) {
    // Throws ClassCastException unless the state is Content2. The flag is written only when it is
    // still unset, so repeated Content states cause no extra writes.
    if ((currentState as ConversationVM.ViewState.Content2).showSendFeedbackTooltip &&
        !fragment.appPreferences.getSendFeedbackOnboarding()
    ) {
        fragment.appPreferences.setSendFeedbackOnboarding(true)
    }
}
