/*
 * Supplies MyAdsCounterInteractor objects for Dagger's Factory interface, built from a
 * DispatcherProvider provider and a MyAdsRepository provider. get() resolves both at call time and
 * hands them to newInstance, which calls the interactor constructor.
 */
package by.zalrezo.newdesign.myads.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyAdsCounterInteractorFactory implements Factory<MyAdsCounterInteractor> {
    public final Provider<DispatcherProvider> dispatchers;
    public final Provider<MyAdsRepository> myAdsRepository;

    /**
     * Stores the providers as given, and none is resolved or checked for null until get().
     */
    public MyAdsCounterInteractorFactory(Provider<DispatcherProvider> dispatchersProvider, Provider<MyAdsRepository> myAdsRepositoryProvider) {
        this.dispatchers = dispatchersProvider;
        this.myAdsRepository = myAdsRepositoryProvider;
    }

    public static MyAdsCounterInteractorFactory create(Provider<DispatcherProvider> dispatchersProvider, Provider<MyAdsRepository> myAdsRepositoryProvider) {
        return new MyAdsCounterInteractorFactory(dispatchersProvider, myAdsRepositoryProvider);
    }

    /**
     * Takes the dispatchers first and the ads repository second, matching the interactor
     * constructor.
     */
    public static MyAdsCounterInteractor newInstance(DispatcherProvider dispatcherProvider, MyAdsRepository myAdsRepository) {
        return new MyAdsCounterInteractor(dispatcherProvider, myAdsRepository);
    }

    @Override
    public MyAdsCounterInteractor get() {
        // Every call returns a new interactor.
        return newInstance(this.dispatchers.get(), this.myAdsRepository.get());
    }
}
