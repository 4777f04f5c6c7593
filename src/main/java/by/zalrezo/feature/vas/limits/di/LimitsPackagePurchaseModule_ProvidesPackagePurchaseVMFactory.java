/*
 * Supplies PackagePurchaseVM from LimitsPackagePurchaseModule by combining a
 * PackagePurchaseInteractor, a CategoriesInteractor, a Mediator and a VasLimitsTracker. The
 * interactor type is the one LimitsPackagePurchaseModule_ProvidesPackagePurchaseInteractorFactory
 * yields, and the tracker type matches LimitsFeatureModule_ProvidesLimitsTrackerFactory, so those
 * factories' outputs fit these providers. Control runs from get() to provideInstance, which
 * resolves each provider. It then reaches proxyProvidesPackagePurchaseVM, which calls the module
 * and rejects null.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.category.interactor.CategoriesInteractor;
import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker;
import by.zalrezo.feature.vas.limits.ui.packages.purchase.PackagePurchaseVM;
import by.zalrezo.feature.vas.limits.ui.packages.purchase.interactor.PackagePurchaseInteractor;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PackagePurchaseVM from four dependencies. It keeps only their providers and builds a
 * new result on every get() by calling providesPackagePurchaseVM.
 */
public final class LimitsPackagePurchaseModule_ProvidesPackagePurchaseVMFactory implements Factory<PackagePurchaseVM> {
  private final LimitsPackagePurchaseModule module;

  private final Provider<PackagePurchaseInteractor> packagePurchaseInteractorProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<VasLimitsTracker> limitsTrackerProvider;

  /**
   * Stores the four providers without calling them, so no dependency is resolved until get(). A
   * null provider goes unnoticed until then.
   */
  public LimitsPackagePurchaseModule_ProvidesPackagePurchaseVMFactory(
      LimitsPackagePurchaseModule module,
      Provider<PackagePurchaseInteractor> packagePurchaseInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<Mediator> mediatorProvider, Provider<VasLimitsTracker> limitsTrackerProvider) {
    this.module = module;
    this.packagePurchaseInteractorProvider = packagePurchaseInteractorProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.mediatorProvider = mediatorProvider;
    this.limitsTrackerProvider = limitsTrackerProvider;
  }

  @Override
  public PackagePurchaseVM get() {
    return provideInstance(module, packagePurchaseInteractorProvider, categoriesInteractorProvider, mediatorProvider, limitsTrackerProvider);
  }

  public static PackagePurchaseVM provideInstance(LimitsPackagePurchaseModule module,
     
      Provider<PackagePurchaseInteractor> packagePurchaseInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<Mediator> mediatorProvider, Provider<VasLimitsTracker> limitsTrackerProvider) {
    // Arguments are evaluated left to right: purchase interactor, categories
    // interactor, mediator, then tracker. If one provider throws, the providers after it are not
    // queried and the module is not called.
    return proxyProvidesPackagePurchaseVM(module, packagePurchaseInteractorProvider.get(), categoriesInteractorProvider.get(), mediatorProvider.get(), limitsTrackerProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order: purchase
   * interactor, categories interactor, mediator, tracker. The four types all differ, so passing
   * them in another order would not compile.
   */
  public static LimitsPackagePurchaseModule_ProvidesPackagePurchaseVMFactory create(
      LimitsPackagePurchaseModule module,
      Provider<PackagePurchaseInteractor> packagePurchaseInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<Mediator> mediatorProvider, Provider<VasLimitsTracker> limitsTrackerProvider) {
    return new LimitsPackagePurchaseModule_ProvidesPackagePurchaseVMFactory(module, packagePurchaseInteractorProvider, categoriesInteractorProvider, mediatorProvider, limitsTrackerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding the instances can build the
   * view model without any Provider.
   */
  public static PackagePurchaseVM proxyProvidesPackagePurchaseVM(
      LimitsPackagePurchaseModule instance,
      PackagePurchaseInteractor packagePurchaseInteractor,
      CategoriesInteractor categoriesInteractor, Mediator mediator,
      VasLimitsTracker limitsTracker) {
    // A null from providesPackagePurchaseVM raises a NullPointerException with this message rather
    // than returning null to the caller.
    return Preconditions.checkNotNull(instance.providesPackagePurchaseVM(packagePurchaseInteractor, categoriesInteractor, mediator, limitsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
