package by.zalrezo.main.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.main.analytics.MainTracker;
import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MainActivity's fields directly instead of passing them through a constructor, so these
 * fields must stay visible to this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    private final Provider<Mediator> mediatorProvider;

    private final Provider<MainTracker> trackerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MainActivity_MembersInjector(Provider<Mediator> mediatorProvider,
                                        Provider<MainTracker> trackerProvider,
                                        Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.mediatorProvider = mediatorProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<Mediator> mediatorProvider, Provider<MainTracker> trackerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MainActivity_MembersInjector(mediatorProvider, trackerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Each provider is asked anew on every injection. Whether the same instance comes back
        // depends on how that provider is scoped.
        injectMediator(instance, mediatorProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static so a component that already holds a value can assign it without wrapping it in a
     * provider.
     */
    public static void injectMediator(MainActivity instance, Mediator mediator) {
        instance.mediator = mediator;
    }

    public static void injectTracker(MainActivity instance, MainTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
