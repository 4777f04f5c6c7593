package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.DefaultValuesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for DefaultValuesRepository; the module method takes no arguments, so this class holds
 * only the module.
 */
@SuppressWarnings("rawtypes")
public final class AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory implements Factory<DefaultValuesRepository> {
  private final AdvertInsertionModule module;

  public AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory(AdvertInsertionModule module) {
    this.module = module;
  }

  @Override
  public DefaultValuesRepository get() {
    return provideInstance(module);
  }

  public static DefaultValuesRepository provideInstance(AdvertInsertionModule module) {
    // Each call builds the repository through the module again; nothing is cached here.
    return proxyProvideDefaultValuesRepository(module);
  }

  public static AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory create(
      AdvertInsertionModule module) {
    return new AdvertInsertionModule_ProvideDefaultValuesRepositoryFactory(module);
  }

  /**
   * A null repository from the module is rejected here with the message shown.
   */
  public static DefaultValuesRepository proxyProvideDefaultValuesRepository(
      AdvertInsertionModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultValuesRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
