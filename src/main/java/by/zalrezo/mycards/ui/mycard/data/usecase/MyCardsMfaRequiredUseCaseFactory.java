/*
 * Produces MyCardsMfaRequiredUseCase objects for Dagger's Factory interface from an
 * MfaStateRepository provider and a DispatcherProvider provider. create and the constructor only
 * store the providers. get() resolves both and passes them through newInstance to the use case
 * constructor, so the MFA state repository is fetched at each get() rather than when the factory
 * is created.
 */
package by.zalrezo.mycards.ui.mycard.data.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mfa.base.data.MfaStateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCardsMfaRequiredUseCaseFactory implements Factory<MyCardsMfaRequiredUseCase> {
    public final Provider<MfaStateRepository> mfaStateRepository;
    public final Provider<DispatcherProvider> dispatchers;

    public MyCardsMfaRequiredUseCaseFactory(Provider<MfaStateRepository> mfaStateRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.mfaStateRepository = mfaStateRepositoryProvider;
        this.dispatchers = dispatchersProvider;
    }

    public static MyCardsMfaRequiredUseCaseFactory create(Provider<MfaStateRepository> mfaStateRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new MyCardsMfaRequiredUseCaseFactory(mfaStateRepositoryProvider, dispatchersProvider);
    }

    public static MyCardsMfaRequiredUseCase newInstance(MfaStateRepository mfaStateRepository, DispatcherProvider dispatcherProvider) {
        return new MyCardsMfaRequiredUseCase(mfaStateRepository, dispatcherProvider);
    }

    @Override
    public MyCardsMfaRequiredUseCase get() {
        // A new use case is returned on every call, with the MFA state repository resolved first.
        return newInstance(this.mfaStateRepository.get(), this.dispatchers.get());
    }
}
