/*
 * Builds VasInteractor objects for dependency injection from thirteen dependencies: a
 * VasRepository, ten mappers, a DorsaNixProvider and a DispatcherProvider. The constructor and
 * create only keep the thirteen providers. get() resolves all of them and forwards the values to
 * newInstance, which calls the VasInteractor constructor, so each get() returns a new interactor.
 * The argument lists in the constructor, create, newInstance and get() must stay in the same
 * order.
 */
package by.zalrezo.vas.usecases;

import app.discount.DiscountMapper;
import app.vas.VasPackageMapper;
import app.vas.mapper.VasProductMapper;
import app.vas.tips.DorsaNixProvider;
import app.vas4.VasInfoMapper;
import app.vas4.VasListMapper;
import app.wallet.WalletPackMapper;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.vasapi.repository.vas.VasRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ribbon.RibbonMapper;
import vip.VipMapper;
import vas.mapper.VasCardMapper;
import bump.BumpMapper;

@SuppressWarnings("unused")
public final class VasInteractorFactory implements Factory<VasInteractor> {
  /**
   * Supplies the repository, which is the interactor's first constructor argument.
   */
  public final Provider<VasRepository> vasRepository;
  /**
   * Read by type, the second through twelfth slots hold VasPackageMapper's neighbours in this
   * order: BumpMapper, VasPackageMapper, RibbonMapper, VipMapper, WalletPackMapper,
   * DiscountMapper, DorsaNixProvider, VasInfoMapper, VasCardMapper, VasProductMapper and
   * VasListMapper.
   */
  public final Provider<BumpMapper> servicesProvider;
  public final Provider<VasPackageMapper> optionsProvider;
  public final Provider<RibbonMapper> packagesProvider;
  public final Provider<VipMapper> featuresProvider;
  public final Provider<WalletPackMapper> settingsProvider;
  public final Provider<DiscountMapper> limitsProvider;
  public final Provider<DorsaNixProvider> tariffsProvider;
  public final Provider<VasInfoMapper> advertProvider;
  public final Provider<VasCardMapper> historyProvider;
  public final Provider<VasProductMapper> purchaseProvider;
  public final Provider<VasListMapper> legalProvider;
  /**
   * The dispatcher provider comes last in every argument list.
   */
  public final Provider<DispatcherProvider> dispatchers;

  /**
   * Only stores the providers and calls none of them, so a provider that fails does so at get(),
   * not when the factory is built.
   */
  public VasInteractorFactory(Provider<VasRepository> vasRepository,
  		Provider<BumpMapper> servicesProvider, Provider<VasPackageMapper> optionsProvider,
  		Provider<RibbonMapper> packagesProvider, Provider<VipMapper> featuresProvider,
  		Provider<WalletPackMapper> settingsProvider, Provider<DiscountMapper> limitsProvider,
  		Provider<DorsaNixProvider> tariffsProvider, Provider<VasInfoMapper> advertProvider,
  		Provider<VasCardMapper> historyProvider, Provider<VasProductMapper> purchaseProvider,
  		Provider<VasListMapper> legalProvider, Provider<DispatcherProvider> dispatchers) {
    this.vasRepository = vasRepository;
    this.servicesProvider = servicesProvider;
    this.optionsProvider = optionsProvider;
    this.packagesProvider = packagesProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
    this.limitsProvider = limitsProvider;
    this.tariffsProvider = tariffsProvider;
    this.advertProvider = advertProvider;
    this.historyProvider = historyProvider;
    this.purchaseProvider = purchaseProvider;
    this.legalProvider = legalProvider;
    this.dispatchers = dispatchers;
  }

  /**
   * Static equivalent of the constructor, with the same thirteen parameters in the same order.
   */
  public static VasInteractorFactory create(Provider<VasRepository> vasRepository,
  		Provider<BumpMapper> servicesProvider, Provider<VasPackageMapper> optionsProvider,
  		Provider<RibbonMapper> packagesProvider, Provider<VipMapper> featuresProvider,
  		Provider<WalletPackMapper> settingsProvider, Provider<DiscountMapper> limitsProvider,
  		Provider<DorsaNixProvider> tariffsProvider, Provider<VasInfoMapper> advertProvider,
  		Provider<VasCardMapper> historyProvider, Provider<VasProductMapper> purchaseProvider,
  		Provider<VasListMapper> legalProvider, Provider<DispatcherProvider> dispatchers) {
    return new VasInteractorFactory(vasRepository, servicesProvider, optionsProvider,
        packagesProvider, featuresProvider, settingsProvider, limitsProvider, tariffsProvider,
        advertProvider, historyProvider, purchaseProvider, legalProvider, dispatchers);
  }

  /**
   * Arguments go to the VasInteractor constructor by position, so this order must match that
   * constructor. The field and parameter names do not follow their types (servicesProvider holds a
   * BumpMapper, for example), so the type decides each slot.
   */
  public static VasInteractor newInstance(VasRepository vasRepository, BumpMapper servicesProvider,
  		VasPackageMapper optionsProvider, RibbonMapper packagesProvider,
  		VipMapper featuresProvider, WalletPackMapper settingsProvider, 
  		DiscountMapper limitsProvider, DorsaNixProvider tariffsProvider,
  		VasInfoMapper advertProvider, VasCardMapper historyProvider,
  		VasProductMapper purchaseProvider, VasListMapper legalProvider,
  		DispatcherProvider dispatchers) {
    // Passes the values through unchanged, so the interactor receives exactly what get() resolved,
    // in the same slots.
    return new VasInteractor(vasRepository, servicesProvider, optionsProvider, packagesProvider,
        featuresProvider, settingsProvider, limitsProvider, tariffsProvider, advertProvider,
        historyProvider, purchaseProvider, legalProvider, dispatchers);
  }

  @Override
  public VasInteractor get() {
    // Each of the thirteen providers is called exactly once per get(), in declaration order. Java
    // evaluates arguments left to right, so an exception from one provider leaves the later ones
    // uncalled and no interactor is built.
    return newInstance(vasRepository.get(), servicesProvider.get(), optionsProvider.get(),
        packagesProvider.get(), featuresProvider.get(),
        settingsProvider.get(), limitsProvider.get(), tariffsProvider.get(), advertProvider.get(),
        historyProvider.get(), purchaseProvider.get(), legalProvider.get(), dispatchers.get());
  }
}
