/*
 * Dagger factory for the YandexAuthSdk that AuthModule builds from an Android Context.
 * DaggerAuthComponent wraps it in SingleCheck, so later gets reuse the first SDK built.
 */
package app.auth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.yandex.authsdk.YandexAuthSdk;

/**
 * Creates YandexAuthSdk from the module, resolving the Context lazily through the provider on each
 * get().
 */
public final class ContextProviderFactory implements Factory<YandexAuthSdk> {
    public final AuthModule module;

    public final Provider<Context> contextProvider;

    public ContextProviderFactory(AuthModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public YandexAuthSdk get() {
        return provideInstance(module, contextProvider.get());
    }

    public static YandexAuthSdk provideInstance(AuthModule module, Context context) {
        // checkNotNullFromProvides throws a NullPointerException if provideYandexAuthSdk returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideYandexAuthSdk(context));
    }

    public static ContextProviderFactory create(AuthModule module, Provider<Context> contextProvider) {
        return new ContextProviderFactory(module, contextProvider);
    }
}
