/*
 * Dagger factory for RibbonsInteractor, built from a ribbons API, a ColorParser and a
 * DispatcherProvider. get() reads one value from each provider and passes them, in constructor
 * order, to newInstance, so each call yields a new interactor. create() wraps the providers for
 * generated component code.
 */
package by.zalrezo.ribbons.interactor;

import by.zalrezo.ribbons.backend.RibbonsApi;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RibbonsInteractorFactory implements Factory<RibbonsInteractor> {
    public final Provider<RibbonsApi> apiProvider;
    /**
     * Typed as ColorParser, so any binding of that type can be plugged in here.
     */
    public final Provider<ColorParser> helperProvider;
    /**
     * Despite the scope-like name, it supplies the DispatcherProvider used as the third
     * constructor argument.
     */
    public final Provider<DispatcherProvider> coroutineScopeProvider;
    
    public RibbonsInteractorFactory(final Provider<RibbonsApi> apiProvider, final Provider<ColorParser> helperProvider, final Provider<DispatcherProvider> coroutineScopeProvider) {
        this.apiProvider = apiProvider;
        this.helperProvider = helperProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }
    
    @Override
    public RibbonsInteractor get() {
        return newInstance(this.apiProvider.get(), this.helperProvider.get(), this.coroutineScopeProvider.get());
    }
    
    public static RibbonsInteractorFactory create(final Provider<RibbonsApi> apiProvider, final Provider<ColorParser> helperProvider, final Provider<DispatcherProvider> coroutineScopeProvider) {
        return new RibbonsInteractorFactory(apiProvider, helperProvider, coroutineScopeProvider);
    }
    
    /**
     * The parameter order, API, parser, dispatchers, must stay in line with the RibbonsInteractor
     * constructor.
     */
    public static RibbonsInteractor newInstance(final RibbonsApi api, final ColorParser helper, final DispatcherProvider coroutineScope) {
        return new RibbonsInteractor(api, helper, coroutineScope);
    }
}
