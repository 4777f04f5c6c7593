/*
 * Supplies a SchedulersProvider from SavedSearchModule.provideSchedulers with no other inputs. get
 * and provideInstance simply forward to proxyProvideSchedulers, which calls the module and rejects
 * a null result.
 */
package by.zalrezo.saved.search.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  // The module is the only state, so one factory can be asked any number of times; each call
  // invokes the module again.
  private final SavedSearchModule module;

  public SavedSearchModule_ProvideSchedulersFactory(SavedSearchModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(SavedSearchModule module) {
    return proxyProvideSchedulers(module);
  }

  public static SavedSearchModule_ProvideSchedulersFactory create(SavedSearchModule module) {
    return new SavedSearchModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(SavedSearchModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
