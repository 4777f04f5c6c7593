/*
 * Supplies GetBuyersUseCase instances from providers of the FeedbackIxleViaRepository, a
 * dispatcher provider and a buyer feedback mapper. create only stores the three providers. get
 * resolves them in declaration order and passes the results to newInstance, which calls the use
 * case constructor, so each get produces a separate use case.
 */
package by.zalrezo.ratings.ui.ixlevia.data.usecases;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.feedbacks.data.FeedbackIxleViaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import feedback4.BuyerFeedbackMapper;

public final class GetBuyersUseCaseFactory implements Factory<GetBuyersUseCase> {
  public final Provider<FeedbackIxleViaRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<BuyerFeedbackMapper> buyerFeedbackMapperProvider;

  public GetBuyersUseCaseFactory(Provider<FeedbackIxleViaRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<BuyerFeedbackMapper> buyerFeedbackMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.buyerFeedbackMapperProvider = buyerFeedbackMapperProvider;
  }

  public static GetBuyersUseCaseFactory create(Provider<FeedbackIxleViaRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<BuyerFeedbackMapper> buyerFeedbackMapperProvider) {
    return new GetBuyersUseCaseFactory(repositoryProvider, dispatcherProvider, buyerFeedbackMapperProvider);
  }

  /**
   * The parameter is named dispatchersProvider while the field is dispatcherProvider; both carry
   * the same DispatcherProvider. The argument order (repository, dispatcher, mapper) must match
   * the constructor.
   */
  public static GetBuyersUseCase newInstance(FeedbackIxleViaRepository repository,
      DispatcherProvider dispatchersProvider, BuyerFeedbackMapper buyerFeedbackMapper) {
    return new GetBuyersUseCase(repository, dispatchersProvider, buyerFeedbackMapper);
  }

  @Override
  public GetBuyersUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), buyerFeedbackMapperProvider.get());
  }
}
