/*
 * Supplies a SchedulersProvider by calling DeliveryFeatureModule.provideSchedulers on each get().
 * It caches nothing, so sharing depends on the caller, and the delivery component wraps it in
 * DoubleCheck.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryFeatureModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
    private final DeliveryFeatureModule module;

    public DeliveryFeatureModule_ProvideSchedulersFactory(DeliveryFeatureModule module) {
        this.module = module;
    }

    @Override
    public SchedulersProvider get() {
        return provideInstance(module);
    }

    public static SchedulersProvider provideInstance(DeliveryFeatureModule module) {
        return proxyProvideSchedulers(module);
    }

    public static DeliveryFeatureModule_ProvideSchedulersFactory create(DeliveryFeatureModule module) {
        return new DeliveryFeatureModule_ProvideSchedulersFactory(module);
    }

    public static SchedulersProvider proxyProvideSchedulers(DeliveryFeatureModule instance) {
        // A null from provideSchedulers throws NullPointerException with the quoted message.
        return Preconditions.checkNotNull(
                instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
