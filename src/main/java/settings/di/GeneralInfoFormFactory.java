/*
 * Supplies a GeneralInfoForm by passing a mapper and an adapter to SettingsModule. get() reads
 * both providers in that order on every call, with no caching here, and delegates to the static
 * helper, which checks the result.
 */
package settings.di;

import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoAdapter;
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoForm;
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoMapper;

public final class GeneralInfoFormFactory implements dagger.internal.Factory<GeneralInfoForm> {
  public final SettingsModule module;

  public final dagger.internal.Provider<GeneralInfoMapper> mapperProvider;

  public final dagger.internal.Provider<GeneralInfoAdapter> adapterProvider;

  public GeneralInfoFormFactory(SettingsModule module,
      dagger.internal.Provider<GeneralInfoMapper> mapperProvider,
      dagger.internal.Provider<GeneralInfoAdapter> adapterProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.adapterProvider = adapterProvider;
  }

  public static GeneralInfoFormFactory create(SettingsModule module,
      dagger.internal.Provider<GeneralInfoMapper> mapperProvider,
      dagger.internal.Provider<GeneralInfoAdapter> adapterProvider) {
    return new GeneralInfoFormFactory(module, mapperProvider, adapterProvider);
  }

  public static GeneralInfoForm provideGeneralInfoForm(SettingsModule instance,
      GeneralInfoMapper mapper, GeneralInfoAdapter adapter) {
    // Argument order is mapper then adapter, matching the module method. If the module returns
    // null, checkNotNullFromProvides throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeneralInfoForm(mapper, adapter));
  }

  @Override
  public GeneralInfoForm get() {
    // Each provider is queried once per get().
    return provideGeneralInfoForm(module, mapperProvider.get(), adapterProvider.get());
  }
}
