/*
 * Supplies a SharedOrdersVM by calling DeliveryOrdersModule.providesSharedOrdersVM, with no other
 * dependencies. get() and provideInstance both end in the static proxy, which applies the null
 * check. Each call invokes the module again, so this class never shares an instance by itself.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.feature.delivery.orders.SharedOrdersVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryOrdersModule_ProvidesSharedOrdersVMFactory implements Factory<SharedOrdersVM> {
  private final DeliveryOrdersModule module;

  public DeliveryOrdersModule_ProvidesSharedOrdersVMFactory(DeliveryOrdersModule module) {
    this.module = module;
  }

  @Override
  public SharedOrdersVM get() {
    return provideInstance(module);
  }

  public static SharedOrdersVM provideInstance(DeliveryOrdersModule module) {
    return proxyProvidesSharedOrdersVM(module);
  }

  public static DeliveryOrdersModule_ProvidesSharedOrdersVMFactory create(
      DeliveryOrdersModule module) {
    return new DeliveryOrdersModule_ProvidesSharedOrdersVMFactory(module);
  }

  public static SharedOrdersVM proxyProvidesSharedOrdersVM(DeliveryOrdersModule instance) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSharedOrdersVM(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
