package by.zalrezo.feature.vas.limits.ui.packages.purchase;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the purchase fragment's viewModelFactory field, which is used
 * once it has been injected.
 */
public final class PackagePurchaseFragment_MembersInjector implements MembersInjector<PackagePurchaseFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PackagePurchaseFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider
    ) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PackagePurchaseFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PackagePurchaseFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PackagePurchaseFragment instance) {
        // Calls the provider once per injection; whether the same factory is returned depends on
        // its binding.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(PackagePurchaseFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Direct field assignment requires the field to remain visible from this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
