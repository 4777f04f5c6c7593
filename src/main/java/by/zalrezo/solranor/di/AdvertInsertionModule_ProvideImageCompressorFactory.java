/*
 * Obtains an ImageCompressor from the module's no-argument provideImageCompressor. get() goes
 * through provideInstance to proxyProvideImageCompressor, which calls the module and null-checks
 * the result.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.re.core.utils.ImageCompressor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public final class AdvertInsertionModule_ProvideImageCompressorFactory implements Factory<ImageCompressor> {
  /**
   * The module is the only input; each get() invokes its method again, and the factory caches
   * nothing.
   */
  private final AdvertInsertionModule module;

  public AdvertInsertionModule_ProvideImageCompressorFactory(AdvertInsertionModule module) {
    this.module = module;
  }

  @Override
  public ImageCompressor get() {
    return provideInstance(module);
  }

  public static ImageCompressor provideInstance(AdvertInsertionModule module) {
    return proxyProvideImageCompressor(module);
  }

  public static AdvertInsertionModule_ProvideImageCompressorFactory create(
      AdvertInsertionModule module) {
    return new AdvertInsertionModule_ProvideImageCompressorFactory(module);
  }

  public static ImageCompressor proxyProvideImageCompressor(AdvertInsertionModule instance) {
    // A null compressor from the module throws a NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideImageCompressor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
