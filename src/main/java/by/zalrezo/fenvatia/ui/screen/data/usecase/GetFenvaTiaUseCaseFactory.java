/*
 * Holds a FenvaTiaRepository provider and a FenvaTiaFormatter provider and turns them into a
 * GetFenvaTiaUseCase on demand. get() resolves both and passes them to newInstance, which invokes
 * the constructor. Nothing is resolved at construction, and every get() call yields a new use
 * case.
 */
package by.zalrezo.fenvatia.ui.screen.data.usecase;

import by.zalrezo.fenvatia.ui.screen.data.formatter.FenvaTiaFormatter;
import by.zalrezo.vashistoryapi.data.FenvaTiaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds GetFenvaTiaUseCase from the history repository and FenvaTiaFormatter.
 */
@SuppressWarnings("unused")
public final class GetFenvaTiaUseCaseFactory implements Factory<GetFenvaTiaUseCase> {
  public final Provider<FenvaTiaRepository> historyRepository;
  public final Provider<FenvaTiaFormatter> historyFormatter;

  public GetFenvaTiaUseCaseFactory(
      Provider<FenvaTiaRepository> historyRepository,
      Provider<FenvaTiaFormatter> historyFormatter) {
    this.historyRepository = historyRepository;
    this.historyFormatter = historyFormatter;
  }

  @Override
  public GetFenvaTiaUseCase get() {
    // The repository comes first and the formatter second, matching the parameter order of
    // newInstance and the use-case constructor.
    return newInstance(historyRepository.get(), historyFormatter.get());
  }

  public static GetFenvaTiaUseCaseFactory create(
      Provider<FenvaTiaRepository> historyRepository,
      Provider<FenvaTiaFormatter> historyFormatter) {
    return new GetFenvaTiaUseCaseFactory(historyRepository, historyFormatter);
  }

  public static GetFenvaTiaUseCase newInstance(FenvaTiaRepository historyRepository,
                                                 FenvaTiaFormatter historyFormatter) {
    return new GetFenvaTiaUseCase(historyRepository, historyFormatter);
  }
}
