/*
 * Builds MyCardsVM instances around a MyCardsRepository. get() asks the repository provider for a
 * repository on each call and passes it to the constructor, so every call yields a new view model.
 * newMyCardsVM skips the provider when the caller already holds a repository.
 */
package by.zalrezo.mycards.ui;

import by.zalrezo.mycards.data.MyCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardsVM_Factory implements Factory<MyCardsVM> {
  private final Provider<MyCardsRepository> repositoryProvider;

  public MyCardsVM_Factory(Provider<MyCardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyCardsVM get() {
    return provideInstance(repositoryProvider);
  }

  public static MyCardsVM provideInstance(Provider<MyCardsRepository> repositoryProvider) {
    return new MyCardsVM(repositoryProvider.get());
  }

  public static MyCardsVM_Factory create(Provider<MyCardsRepository> repositoryProvider) {
    return new MyCardsVM_Factory(repositoryProvider);
  }

  public static MyCardsVM newMyCardsVM(MyCardsRepository repository) {
    return new MyCardsVM(repository);
  }
}
