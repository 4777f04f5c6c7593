/*
 * Dagger factory for NewCountFormatter: create() keeps the context provider, and get() reads it
 * and hands the Context to newInstance(), which calls the formatter's constructor.
 */
package listing.count;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new formatter on every get call from the context provider.
 */
public final class NewCountFormatterFactory implements Factory<NewCountFormatter> {
    /**
     * This is read anew at each get(), so each formatter gets the Context the provider gives at
     * that time.
     */
    public final Provider<Context> contextProvider;

    public NewCountFormatterFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NewCountFormatter get() {
        return newInstance(this.contextProvider.get());
    }

    public static NewCountFormatterFactory create(final Provider<Context> contextProvider) {
        return new NewCountFormatterFactory(contextProvider);
    }

    public static NewCountFormatter newInstance(final Context context) {
        return new NewCountFormatter(context);
    }
}
