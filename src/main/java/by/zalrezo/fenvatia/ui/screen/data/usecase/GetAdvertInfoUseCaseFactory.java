/*
 * Produces GetAdvertInfoUseCase objects for dependency injection from three providers: the
 * MyAdsRepository, the AdvertModificationRepository and the MyAdInfoFormatter. The constructor and
 * create only store the providers. get() resolves all three and hands them to newInstance, which
 * builds a new use case on every call.
 */
package by.zalrezo.fenvatia.ui.screen.data.usecase;

import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository;
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository;
import by.zalrezo.fenvatia.ui.screen.data.formatter.MyAdInfoFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class GetAdvertInfoUseCaseFactory implements Factory<GetAdvertInfoUseCase> {
  public final Provider<MyAdsRepository> myAdsRepository;
  public final Provider<AdvertModificationRepository> advertModificationRepository;
  public final Provider<MyAdInfoFormatter> formatter;

  public GetAdvertInfoUseCaseFactory(
      Provider<MyAdsRepository> myAdsRepository,
      Provider<AdvertModificationRepository> advertModificationRepository,
      Provider<MyAdInfoFormatter> formatter) {
    this.myAdsRepository = myAdsRepository;
    this.advertModificationRepository = advertModificationRepository;
    this.formatter = formatter;
  }

  @Override
  public GetAdvertInfoUseCase get() {
    // Each provider is asked once per call: the ads repository first, then the modification
    // repository, then the formatter, matching newInstance's parameter order.
    return newInstance(myAdsRepository.get(), advertModificationRepository.get(), formatter.get());
  }

  public static GetAdvertInfoUseCaseFactory create(
      Provider<MyAdsRepository> myAdsRepository,
      Provider<AdvertModificationRepository> advertModificationRepository,
      Provider<MyAdInfoFormatter> formatter) {
    return new GetAdvertInfoUseCaseFactory(myAdsRepository, advertModificationRepository, formatter);
  }

  /**
   * A caller that already holds the three objects can build the use case without providers; the
   * arguments reach the constructor by position.
   */
  public static GetAdvertInfoUseCase newInstance(MyAdsRepository myAdsRepository,
                                                 AdvertModificationRepository advertModificationRepository,
                                                 MyAdInfoFormatter formatter) {
    return new GetAdvertInfoUseCase(myAdsRepository, advertModificationRepository, formatter);
  }
}
