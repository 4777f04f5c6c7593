/*
 * Dagger factory for the OkHttp Call.Factory. get() obtains a CallFactoryProvider and passes it to
 * NetworkModule.INSTANCE.provideCallFactory, whose result is null-checked before it is returned.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Call;

public final class CallFactoryFactory implements Factory<Call.Factory> {
    public final Provider<app.network2.CallFactoryProvider> serviceProvider;

    public CallFactoryFactory(Provider<app.network2.CallFactoryProvider> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CallFactoryFactory create(Provider<app.network2.CallFactoryProvider> serviceProvider) {
        return new CallFactoryFactory(serviceProvider);
    }

    public static Call.Factory provideCallFactory(app.network2.CallFactoryProvider service) {
        // checkNotNullFromProvides throws rather than letting a null Call.Factory into the graph.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCallFactory(service));
    }

    @Override
    public Call.Factory get() {
        return provideCallFactory(serviceProvider.get());
    }
}
