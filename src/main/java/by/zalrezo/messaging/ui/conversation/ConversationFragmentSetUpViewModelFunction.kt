/*
 * Forwards each ConversationVM.State to setUpState on the receiver, which is cast to
 * ConversationFragment and throws ClassCastException if it is another type.
 */
package by.zalrezo.messaging.ui.conversation

// Bound reference to ConversationFragment.setUpState.
private class ConversationFragmentSetUpViewModelFunction(
    private val receiver: Any
): Function1<ConversationVM.State, Unit> {

    override fun invoke(state: ConversationVM.State) {
        (receiver as ConversationFragment).setUpState(state)
    }
}
