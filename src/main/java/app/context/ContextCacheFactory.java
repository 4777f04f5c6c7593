/*
 * Dagger factory that builds a SearchPreferences from a Context. get() pulls the Context from the
 * injected provider and passes it to newInstance, so each call constructs a new instance;
 * generated components can also call create and newInstance directly.
 */
package app.context;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextCacheFactory implements Factory<SearchPreferences> {
    public final Provider<Context> contextProvider;

    public ContextCacheFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextCacheFactory create(Provider<Context> contextProvider) {
        return new ContextCacheFactory(contextProvider);
    }

    public static SearchPreferences newInstance(Context context) {
        return new SearchPreferences(context);
    }

    @Override
    public SearchPreferences get() {
        return newInstance(contextProvider.get());
    }
}
