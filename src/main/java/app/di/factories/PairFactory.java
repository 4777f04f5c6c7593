/*
 * Builds a MessageEntityMapper from two providers. Both dependencies are fetched only when get
 * runs, so each call asks both providers again.
 */
package app.di.factories;

import app.device.LocaleSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PairFactory implements Factory<MessageEntityMapper> {
    public final Provider<SystemMessageParametersMapper> firstProvider;

    public final Provider<LocaleSource> secondProvider;

    public PairFactory(
            Provider<SystemMessageParametersMapper> firstProvider,
            Provider<LocaleSource> secondProvider) {
        // Providers are stored as given, with no null check, so a null provider fails only on the
        // first get.
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairFactory create(
            Provider<SystemMessageParametersMapper> firstProvider,
            Provider<LocaleSource> secondProvider) {
        return new PairFactory(firstProvider, secondProvider);
    }

    public static MessageEntityMapper newInstance(SystemMessageParametersMapper systemParametersMapper, LocaleSource localeSource) {
        return new MessageEntityMapper(systemParametersMapper, localeSource);
    }

    @Override
    public MessageEntityMapper get() {
        // Java evaluates arguments left to right, so the first provider is queried before the
        // second on every call.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
