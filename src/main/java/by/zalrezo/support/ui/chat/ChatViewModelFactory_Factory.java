/*
 * Builds a TalkMeChatViewModel from an AccountInfo and a Moshi instance. Both are taken from their
 * providers only when get() runs, and create() wraps the providers without reading them.
 */
package by.zalrezo.support.ui.chat;

import app.account.AccountInfo;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatViewModelFactory_Factory implements Factory<TalkMeChatViewModel> {
    public final Provider<AccountInfo> dependencyProvider;

    public final Provider<Moshi> moshiProvider;

    public ChatViewModelFactory_Factory(Provider<AccountInfo> dependencyProvider,
                                        Provider<Moshi> moshiProvider) {
        this.dependencyProvider = dependencyProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public TalkMeChatViewModel get() {
        // Each call constructs a new view model. Java evaluates arguments left to right, so the
        // AccountInfo provider is read before the Moshi provider.
        return newInstance(dependencyProvider.get(), moshiProvider.get());
    }

    public static ChatViewModelFactory_Factory create(
            Provider<AccountInfo> dependencyProvider, Provider<Moshi> moshiProvider) {
        return new ChatViewModelFactory_Factory(dependencyProvider, moshiProvider);
    }

    /**
     * Static path that skips the providers, for callers that already hold both values.
     */
    public static TalkMeChatViewModel newInstance(AccountInfo accountInfo, Moshi moshi) {
        return new TalkMeChatViewModel(accountInfo, moshi);
    }
}
