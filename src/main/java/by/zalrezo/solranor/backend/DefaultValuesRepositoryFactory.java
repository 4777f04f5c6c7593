/*
 * Supplies DefaultValuesRepository objects, each built from a DispatcherProvider that is resolved
 * when get is called; AdvertInsertionFormRepositoryFactory takes this type as one of its twelve
 * inputs.
 */
package by.zalrezo.solranor.backend;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultValuesRepositoryFactory implements Factory<DefaultValuesRepository> {
    public final Provider<DispatcherProvider> dispatcherProvider;

    public DefaultValuesRepositoryFactory(Provider<DispatcherProvider> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static DefaultValuesRepositoryFactory create(Provider<DispatcherProvider> dispatcherProvider) {
        return new DefaultValuesRepositoryFactory(dispatcherProvider);
    }

    public static DefaultValuesRepository newInstance(DispatcherProvider dispatcherProvider) {
        return new DefaultValuesRepository(dispatcherProvider);
    }

    @Override
    public DefaultValuesRepository get() {
        // Calls newInstance on each get, so every request yields a separate repository unless the
        // provider wrapping this factory caches it.
        return newInstance(dispatcherProvider.get());
    }
}
