/*
 * Supplies a UserPackagesContainerFragment with its ViewModelProvider.Factory. injectMembers asks
 * the held Provider for a value on every call and passes it to the static injectViewModelFactory,
 * which assigns the fragment's field directly, so that field cannot be private.
 */
package by.zalrezo.feature.vas.limits.ui.packages;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPackagesContainerFragment_MembersInjector implements MembersInjector<UserPackagesContainerFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UserPackagesContainerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<UserPackagesContainerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new UserPackagesContainerFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(UserPackagesContainerFragment instance) {
        // Nothing is cached here, so whether fragments share one factory depends only on the
        // Provider passed to create.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(UserPackagesContainerFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
