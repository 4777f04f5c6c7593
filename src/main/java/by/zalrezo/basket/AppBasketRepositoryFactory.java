/*
 * Builds an AppBasketRepository for Dagger from eight dependencies: six basket use cases (get,
 * add, remove, update, clean, merge), a CoroutineScope and an AuthEvents source. The constructor
 * and create only store the providers. Nothing is resolved until get() runs, so making the factory
 * creates no use cases. get() hands the resolved values to newInstance, which is the single place
 * that calls the repository constructor.
 */
package by.zalrezo.basket;

import by.zalrezo.basket.usecase.AddToBasketUseCase;
import by.zalrezo.basket.usecase.CleanBasketUseCase;
import by.zalrezo.basket.usecase.GetBasketUseCase;
import by.zalrezo.basket.usecase.MergeBasketUseCase;
import by.zalrezo.basket.usecase.RemoveFromBasketUseCase;
import by.zalrezo.basket.usecase.UpdateBasketUseCase;
import by.zalrezo.core.common.AuthEvents;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppBasketRepositoryFactory implements Factory<AppBasketRepository> {
  /**
   * The eight public final provider fields follow the order of the repository constructor's
   * parameters. Adding or reordering a dependency means changing the fields, both constructor
   * signatures and the argument list in get() together.
   */
  public final Provider<GetBasketUseCase> getBasketUseCaseProvider;

  public final Provider<AddToBasketUseCase> addToBasketUseCaseProvider;

  public final Provider<RemoveFromBasketUseCase> removeFromBasketUseCaseProvider;

  public final Provider<UpdateBasketUseCase> updateBasketUseCaseProvider;

  public final Provider<CleanBasketUseCase> cleanBasketUseCaseProvider;

  public final Provider<MergeBasketUseCase> mergeBasketUseCaseProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<AuthEvents> authEventsProvider;

  public AppBasketRepositoryFactory(Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<AddToBasketUseCase> addToBasketUseCaseProvider,
      Provider<RemoveFromBasketUseCase> removeFromBasketUseCaseProvider,
      Provider<UpdateBasketUseCase> updateBasketUseCaseProvider,
      Provider<CleanBasketUseCase> cleanBasketUseCaseProvider,
      Provider<MergeBasketUseCase> mergeBasketUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<AuthEvents> authEventsProvider) {
    this.getBasketUseCaseProvider = getBasketUseCaseProvider;
    this.addToBasketUseCaseProvider = addToBasketUseCaseProvider;
    this.removeFromBasketUseCaseProvider = removeFromBasketUseCaseProvider;
    this.updateBasketUseCaseProvider = updateBasketUseCaseProvider;
    this.cleanBasketUseCaseProvider = cleanBasketUseCaseProvider;
    this.mergeBasketUseCaseProvider = mergeBasketUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.authEventsProvider = authEventsProvider;
  }

  @Override
  public AppBasketRepository get() {
    // Resolves every provider on each call, left to right in parameter order, and builds a fresh
    // repository. Nothing is cached here, so whether the use cases or the scope are shared between
    // calls depends only on how their providers are bound. If any provider throws, no repository
    // is built.
    return newInstance(getBasketUseCaseProvider.get(), addToBasketUseCaseProvider.get(), removeFromBasketUseCaseProvider.get(), updateBasketUseCaseProvider.get(), cleanBasketUseCaseProvider.get(), mergeBasketUseCaseProvider.get(), coroutineScopeProvider.get(), authEventsProvider.get());
  }

  public static AppBasketRepositoryFactory create(Provider<GetBasketUseCase> getBasketUseCaseProvider,
      Provider<AddToBasketUseCase> addToBasketUseCaseProvider,
      Provider<RemoveFromBasketUseCase> removeFromBasketUseCaseProvider,
      Provider<UpdateBasketUseCase> updateBasketUseCaseProvider,
      Provider<CleanBasketUseCase> cleanBasketUseCaseProvider,
      Provider<MergeBasketUseCase> mergeBasketUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<AuthEvents> authEventsProvider) {
    return new AppBasketRepositoryFactory(getBasketUseCaseProvider, addToBasketUseCaseProvider, removeFromBasketUseCaseProvider, updateBasketUseCaseProvider, cleanBasketUseCaseProvider, mergeBasketUseCaseProvider, coroutineScopeProvider, authEventsProvider);
  }

  /**
   * Builds the repository from already-resolved values with no providers involved, so it can be
   * called directly; get() routes through it.
   */
  public static AppBasketRepository newInstance(GetBasketUseCase getBasketUseCase,
      AddToBasketUseCase addToBasketUseCase, RemoveFromBasketUseCase removeFromBasketUseCase,
      UpdateBasketUseCase updateBasketUseCase, CleanBasketUseCase cleanBasketUseCase,
      MergeBasketUseCase mergeBasketUseCase, CoroutineScope coroutineScope,
      AuthEvents authEvents) {
    return new AppBasketRepository(getBasketUseCase, addToBasketUseCase, removeFromBasketUseCase, updateBasketUseCase, cleanBasketUseCase, mergeBasketUseCase, coroutineScope, authEvents);
  }
}
