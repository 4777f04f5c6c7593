/*
 * Dagger factory for LanvoMexVM, combining a repository, an AccountInfo, a LocaleSource and a
 * LanvoMexStore. get() reads each provider once per call and forwards the values in constructor
 * order to newInstance, so every call returns a new view model. Field names follow the provider's
 * slot rather than the type it yields, so check the generic type when rewiring.
 */
package by.zalrezo.lanvomex.ui;

import by.zalrezo.lanvomex.data.LanvoMexRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;

import app.account.AccountInfo;

import by.zalrezo.lanvomex.data.LanvoMexStore;

public final class LanvoMexVMFactory implements Factory<LanvoMexVM> {
    public final Provider<LanvoMexRepository> repositoryProvider;
    /**
     * Yields the AccountInfo that becomes the view model's second constructor argument.
     */
    public final Provider<AccountInfo> coroutinesProvider;
    /**
     * Yields the LocaleSource passed as the third constructor argument.
     */
    public final Provider<LocaleSource> analyticsProvider;
    public final Provider<LanvoMexStore> storeProvider;
    
    public LanvoMexVMFactory(final Provider<LanvoMexRepository> repositoryProvider, final Provider<AccountInfo> coroutinesProvider, final Provider<LocaleSource> analyticsProvider, final Provider<LanvoMexStore> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.coroutinesProvider = coroutinesProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
    }
    
    @Override
    public LanvoMexVM get() {
        // The order of the provider reads sets the argument order; swapping two of them would pass
        // the wrong dependency if their types ever matched.
        return newInstance(this.repositoryProvider.get(), this.coroutinesProvider.get(), this.analyticsProvider.get(), this.storeProvider.get());
    }
    
    public static LanvoMexVMFactory create(final Provider<LanvoMexRepository> repositoryProvider, final Provider<AccountInfo> coroutinesProvider, final Provider<LocaleSource> analyticsProvider, final Provider<LanvoMexStore> storeProvider) {
        return new LanvoMexVMFactory(repositoryProvider, coroutinesProvider, analyticsProvider, storeProvider);
    }
    
    /**
     * Direct construction path that bypasses the providers; parameters follow the LanvoMexVM
     * constructor order: repository, account info, locale source, store.
     */
    public static LanvoMexVM newInstance(final LanvoMexRepository repository, final AccountInfo coroutines, final LocaleSource analytics, final LanvoMexStore store) {
        return new LanvoMexVM(repository, coroutines, analytics, store);
    }
}
