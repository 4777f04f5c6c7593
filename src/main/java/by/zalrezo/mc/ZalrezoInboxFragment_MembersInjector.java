/*
 * Sets the view model factory and mediator fields on a ZalrezoInboxFragment. injectMembers fetches
 * both from the stored providers on each call and assigns them through static methods. The inbox
 * component calls those static methods directly with its own values.
 */
package by.zalrezo.mc;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZalrezoInboxFragment_MembersInjector implements MembersInjector<ZalrezoInboxFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<Mediator> mediatorProvider;

    public ZalrezoInboxFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Mediator> mediatorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mediatorProvider = mediatorProvider;
    }

    public static MembersInjector<ZalrezoInboxFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Mediator> mediatorProvider) {
        return new ZalrezoInboxFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider);
    }

    /**
     * The view model factory is set before the mediator. Each provider's get() runs once per call,
     * so repeated injection may yield new objects unless the provider caches.
     */
    @Override
    public void injectMembers(ZalrezoInboxFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectMediator(instance, mediatorProvider.get());
    }

    public static void injectViewModelFactory(ZalrezoInboxFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMediator(ZalrezoInboxFragment instance, Mediator mediator) {
        instance.mediator = mediator;
    }
}
