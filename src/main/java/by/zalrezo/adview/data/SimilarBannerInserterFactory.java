/*
 * Provides SimilarBannerInserter objects, which need no dependencies, so create() returns one
 * shared factory while each get() still builds a new inserter.
 */
package by.zalrezo.adview.data;

import dagger.internal.Factory;

public final class SimilarBannerInserterFactory implements Factory<SimilarBannerInserter> {
  @Override
  public SimilarBannerInserter get() {
    return newInstance();
  }

  public static SimilarBannerInserterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimilarBannerInserter newInstance() {
    return new SimilarBannerInserter();
  }

  /**
   * INSTANCE is created once, when create() first touches this holder class, through JVM class
   * initialization.
   */
  public static final class InstanceHolder {
    public static final SimilarBannerInserterFactory INSTANCE = new SimilarBannerInserterFactory();
  }
}
