/*
 * Fills a PackagePurchaseFragment's locale and viewModelFactory fields from two Providers, writing
 * each field directly. Both providers are resolved on every injectMembers call.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.core.locale.AppLocale;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the fragment's locale and viewModelFactory fields. Injection has to happen
 * before the fragment first reads them.
 */
public final class PackagePurchaseFragment_MembersInjector implements MembersInjector<PackagePurchaseFragment> {
    /**
     * Each Provider is only stored here and is not called until injectMembers runs.
     */
    private final Provider<AppLocale> localeProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PackagePurchaseFragment_MembersInjector(Provider<AppLocale> localeProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.localeProvider = localeProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PackagePurchaseFragment> create(Provider<AppLocale> localeProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PackagePurchaseFragment_MembersInjector(localeProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PackagePurchaseFragment instance) {
        // The locale is assigned before the factory; each value is fetched fresh from its provider
        // on this call.
        injectLocale(instance, localeProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The static setters write one field at a time, so a caller can set either value without
     * building the injector.
     */
    public static void injectLocale(PackagePurchaseFragment instance, AppLocale locale) {
        instance.locale = locale;
    }

    public static void injectViewModelFactory(PackagePurchaseFragment instance,
        ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
