/*
 * Supplies AdvertStream<T> objects, each built around one AdvertAVInteractor that is pulled from
 * the stored provider when get() runs. Each call produces a new stream.
 */
package by.zalrezo.adview.data;

import by.zalrezo.adview.data.interactor.AdvertAVInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertStream_Factory<T> implements Factory<AdvertStream<T>> {
  private final Provider<AdvertAVInteractor> advertAVInteractorProvider;

  public AdvertStream_Factory(Provider<AdvertAVInteractor> advertAVInteractorProvider) {
    this.advertAVInteractorProvider = advertAVInteractorProvider;
  }

  @Override
  public AdvertStream<T> get() {
    return provideInstance(advertAVInteractorProvider);
  }

  public static <T> AdvertStream<T> provideInstance(
      Provider<AdvertAVInteractor> advertAVInteractorProvider) {
    // T is picked by the caller's type inference and never reaches the interactor. Every
    // AdvertStream therefore gets the same kind of dependency, whatever T is.
    return new AdvertStream<T>(advertAVInteractorProvider.get());
  }

  public static <T> AdvertStream_Factory<T> create(
      Provider<AdvertAVInteractor> advertAVInteractorProvider) {
    return new AdvertStream_Factory<T>(advertAVInteractorProvider);
  }

  public static <T> AdvertStream<T> newAdvertStream(AdvertAVInteractor advertAVInteractor) {
    return new AdvertStream<T>(advertAVInteractor);
  }
}
