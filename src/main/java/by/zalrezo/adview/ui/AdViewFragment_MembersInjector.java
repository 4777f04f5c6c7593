package by.zalrezo.adview.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.adview.analytics.AdViewTracker;
import by.zalrezo.re.banner.helper.AvBannerHelper;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the five injected fields of an AdViewFragment; the fragment's own code has to call
 * injectMembers before those fields are read.
 */
public final class AdViewFragment_MembersInjector implements MembersInjector<AdViewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AvBannerHelper> avBannerHelperProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<RibbonDecorator> ribbonDecoratorProvider;

  private final Provider<AdViewTracker> trackerProvider;

  public AdViewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AvBannerHelper> avBannerHelperProvider,
      Provider<Mediator> mediatorProvider,
      Provider<RibbonDecorator> ribbonDecoratorProvider,
      Provider<AdViewTracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.avBannerHelperProvider = avBannerHelperProvider;
    this.mediatorProvider = mediatorProvider;
    this.ribbonDecoratorProvider = ribbonDecoratorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AdViewFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AvBannerHelper> avBannerHelperProvider,
      Provider<Mediator> mediatorProvider,
      Provider<RibbonDecorator> ribbonDecoratorProvider,
      Provider<AdViewTracker> trackerProvider) {
    return new AdViewFragment_MembersInjector(viewModelFactoryProvider, avBannerHelperProvider, mediatorProvider, ribbonDecoratorProvider, trackerProvider);
  }

  /**
   * Each provider is asked for a fresh value on every call, so injecting twice may replace fields
   * with new instances, depending on the providers' scopes.
   */
  @Override
  public void injectMembers(AdViewFragment instance) {
    // Fields are set in this fixed order, and a provider that throws leaves the earlier fields set
    // and the later ones untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAvBannerHelper(instance, avBannerHelperProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectRibbonDecorator(instance, ribbonDecoratorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The static inject methods let other generated code set a single field without building a whole
   * injector.
   */
  public static void injectViewModelFactory(AdViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAvBannerHelper(AdViewFragment instance, AvBannerHelper avBannerHelper) {
    instance.avBannerHelper = avBannerHelper;
  }

  public static void injectMediator(AdViewFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectRibbonDecorator(AdViewFragment instance,
      RibbonDecorator ribbonDecorator) {
    instance.ribbonDecorator = ribbonDecorator;
  }

  public static void injectTracker(AdViewFragment instance, AdViewTracker tracker) {
    instance.tracker = tracker;
  }
}
