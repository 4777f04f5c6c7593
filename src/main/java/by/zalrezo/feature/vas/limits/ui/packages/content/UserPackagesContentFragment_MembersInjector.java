/*
 * Assigns a ViewModelProvider.Factory to a UserPackagesContentFragment by writing straight into
 * its viewModelFactory field. The factory is fetched from the stored Provider each time
 * injectMembers runs.
 */
package by.zalrezo.feature.vas.limits.ui.packages.content;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPackagesContentFragment_MembersInjector implements MembersInjector<UserPackagesContentFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UserPackagesContentFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider
    ) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<UserPackagesContentFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new UserPackagesContentFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(UserPackagesContentFragment instance) {
        // get() is called on each injection, so whether fragments share one factory depends on how
        // the provider is bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The static method sets the field without any Provider, for callers that already hold a
     * factory.
     */
    public static void injectViewModelFactory(UserPackagesContentFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
