/*
 * Supplies the UserInfoAVInteractor that AVFeatureModule assembles from a UserInfoApi, a
 * UserInfoAV.Converter and a TrustProfileConfig, as a Dagger Factory. The three providers are
 * stored at construction and resolved only inside provideInstance, which get calls each time; the
 * resolved values then go to proxyProvidesUserInfoAVnteractor, which calls the module and rejects
 * a null. No interactor is cached here.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.backend.user.UserInfoApi;
import by.zalrezo.adview.data.interactor.UserInfoAVInteractor;
import by.zalrezo.adview.ui.data.UserInfoAV;

import com.fenlelia.trust.profile.TrustProfileConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvidesUserInfoAVnteractorFactory implements Factory<UserInfoAVInteractor> {
  private final AVFeatureModule module;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<UserInfoAV.Converter> converterProvider;

  private final Provider<TrustProfileConfig> trustProfileConfigProvider;

  public AVFeatureModule_ProvidesUserInfoAVnteractorFactory(AVFeatureModule module,
      Provider<UserInfoApi> userInfoApiProvider, Provider<UserInfoAV.Converter> converterProvider,
      Provider<TrustProfileConfig> trustProfileConfigProvider) {
    this.module = module;
    this.userInfoApiProvider = userInfoApiProvider;
    this.converterProvider = converterProvider;
    this.trustProfileConfigProvider = trustProfileConfigProvider;
  }

  @Override
  public UserInfoAVInteractor get() {
    return provideInstance(module, userInfoApiProvider, converterProvider, trustProfileConfigProvider);
  }

  public static UserInfoAVInteractor provideInstance(AVFeatureModule module,
      Provider<UserInfoApi> userInfoApiProvider, Provider<UserInfoAV.Converter> converterProvider,
      Provider<TrustProfileConfig> trustProfileConfigProvider) {
    // The providers are resolved left to right on every call, API first, then converter, then
    // profile config; if one throws, the later ones are not called and the module is never
    // reached.
    return proxyProvidesUserInfoAVnteractor(module, userInfoApiProvider.get(), converterProvider.get(), trustProfileConfigProvider.get());
  }

  public static AVFeatureModule_ProvidesUserInfoAVnteractorFactory create(AVFeatureModule module,
      Provider<UserInfoApi> userInfoApiProvider, Provider<UserInfoAV.Converter> converterProvider,
      Provider<TrustProfileConfig> trustProfileConfigProvider) {
    return new AVFeatureModule_ProvidesUserInfoAVnteractorFactory(module, userInfoApiProvider, converterProvider, trustProfileConfigProvider);
  }

  public static UserInfoAVInteractor proxyProvidesUserInfoAVnteractor(AVFeatureModule instance,
      UserInfoApi userInfoApi, UserInfoAV.Converter converter, TrustProfileConfig trustProfileConfig) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesUserInfoAVnteractor(userInfoApi, converter, trustProfileConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
