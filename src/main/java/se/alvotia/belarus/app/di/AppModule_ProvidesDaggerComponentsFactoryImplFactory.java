/*
 * Supplies DaggerComponentsFactoryImpl by calling the AppModule's
 * providesDaggerComponentsFactoryImpl on each get(). The module method takes no graph inputs, and
 * this factory keeps no result between calls.
 */
package se.alvotia.belarus.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.alvotia.belarus.mediator.di.graphs.DaggerComponentsFactoryImpl;

public final class AppModule_ProvidesDaggerComponentsFactoryImplFactory implements Factory<DaggerComponentsFactoryImpl> {
  private final AppModule module;

  public AppModule_ProvidesDaggerComponentsFactoryImplFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DaggerComponentsFactoryImpl get() {
    return provideInstance(module);
  }

  public static DaggerComponentsFactoryImpl provideInstance(AppModule module) {
    return proxyProvidesDaggerComponentsFactoryImpl(module);
  }

  public static AppModule_ProvidesDaggerComponentsFactoryImplFactory create(AppModule module) {
    return new AppModule_ProvidesDaggerComponentsFactoryImplFactory(module);
  }

  public static DaggerComponentsFactoryImpl proxyProvidesDaggerComponentsFactoryImpl(
      AppModule instance) {
    // A null from the module fails immediately with this message, so a missing components factory
    // shows up at the point of injection.
    return Preconditions.checkNotNull(instance.providesDaggerComponentsFactoryImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
