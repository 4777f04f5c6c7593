/*
 * Dagger factory producing SummaryViewModel instances, each constructed with a
 * DraroLiaInfoProvider taken from the injected provider.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import drarolia.DraroLiaInfoProvider;

public final class ComponentProcessorFactory implements Factory<SummaryViewModel> {
    public final Provider<DraroLiaInfoProvider> provider;

    public ComponentProcessorFactory(Provider<DraroLiaInfoProvider> provider) {
        this.provider = provider;
    }

    public static ComponentProcessorFactory create(Provider<DraroLiaInfoProvider> provider) {
        return new ComponentProcessorFactory(provider);
    }

    /**
     * Usable without a factory instance; every call returns a fresh SummaryViewModel.
     */
    public static SummaryViewModel newComponentProcessor(DraroLiaInfoProvider draroLiaInfoProvider) {
        return new SummaryViewModel(draroLiaInfoProvider);
    }

    @Override
    public SummaryViewModel get() {
        // Resolves the provider anew on each call, so each get() yields a separate view model.
        return newComponentProcessor(this.provider.get());
    }
}
