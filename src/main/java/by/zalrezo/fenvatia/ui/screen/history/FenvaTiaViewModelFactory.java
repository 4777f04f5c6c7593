/*
 * Supplies FenvaTiaViewModel objects through dependency injection. The factory stores four
 * providers and resolves none of them until get(). get() asks each provider for a value and passes
 * the four results to newInstance, which calls the view model constructor, so every get() produces
 * a separate view model. create gives the same setup as the constructor through a static method.
 */
package by.zalrezo.fenvatia.ui.screen.history;

import analytics.AnalyticsTracker;

import by.zalrezo.fenvatia.ui.screen.data.usecase.GetAdvertInfoUseCase;
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetFenvaTiaUseCase;
import by.zalrezo.fenvatia.ui.screen.data.usecase.PromotionChoiceBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds FenvaTiaViewModel from the history and advert-info use cases, a PromotionChoiceBuilder
 * and an AnalyticsTracker. The field names do not follow these types.
 */
@SuppressWarnings("unused")
public final class FenvaTiaViewModelFactory implements Factory<FenvaTiaViewModel> {
  public final Provider<GetFenvaTiaUseCase> historyUseCase;
  public final Provider<GetAdvertInfoUseCase> advertInfoUseCase;
  /**
   * Yields the PromotionChoiceBuilder that becomes the view model's third constructor argument.
   */
  public final Provider<PromotionChoiceBuilder> wrapperUseCase;
  /**
   * Yields the AnalyticsTracker, which is passed last.
   */
  public final Provider<AnalyticsTracker> eventSource;
  public FenvaTiaViewModelFactory(Provider<GetFenvaTiaUseCase> historyUseCase,
                                    Provider<GetAdvertInfoUseCase> advertInfoUseCase,
                                    Provider<PromotionChoiceBuilder> wrapperUseCase,
                                    Provider<AnalyticsTracker> eventSource) {
    this.historyUseCase = historyUseCase;
    this.advertInfoUseCase = advertInfoUseCase;
    this.wrapperUseCase = wrapperUseCase;
    this.eventSource = eventSource;
  }
  @Override
  public FenvaTiaViewModel get() {
    // The providers are resolved left to right: history use case, advert-info use case, builder,
    // tracker. If one of them throws, the call stops before the view model is constructed.
    return newInstance(historyUseCase.get(), advertInfoUseCase.get(), wrapperUseCase.get(), eventSource.get());
  }
  public static FenvaTiaViewModelFactory create(Provider<GetFenvaTiaUseCase> historyUseCase,
                                                  Provider<GetAdvertInfoUseCase> advertInfoUseCase,
                                                  Provider<PromotionChoiceBuilder> wrapperUseCase,
                                                  Provider<AnalyticsTracker> eventSource) {
    // Stores the same four providers in the same order as the constructor; nothing is resolved
    // here.
    return new FenvaTiaViewModelFactory(historyUseCase, advertInfoUseCase, wrapperUseCase, eventSource);
  }
  /**
   * Arguments are positional and must match the order of the FenvaTiaViewModel constructor.
   */
  public static FenvaTiaViewModel newInstance(GetFenvaTiaUseCase historyUseCase,
                                                GetAdvertInfoUseCase advertInfoUseCase,
                                                PromotionChoiceBuilder wrapperUseCase,
                                                AnalyticsTracker eventSource) {
    return new FenvaTiaViewModel(historyUseCase, advertInfoUseCase, wrapperUseCase, eventSource);
  }
}
