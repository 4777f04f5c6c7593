/*
 * Injects a ViewModelProvider.Factory into a TalkMeChatActivity by assigning its viewModelProvider
 * field directly.
 */
package by.zalrezo.support.ui.chat;

import androidx.lifecycle.ViewModelProvider;

public final class TalkMeChatActivityMembersInjector {
    public static void injectViewModelFactory(TalkMeChatActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
