package by.zalrezo.app.initializers;

import app.mediator.FeatureProvider;
import javax.inject.Provider;
import gb.SocialNetworkNtfAction;

/**
 * The mediator field holds a Provider rather than a FeatureProvider, so the feature provider is
 * resolved only when the initializer calls it.
 */
public final class YandexMetricaInitializerMembersInjector {
  public static void injectLogger(YandexMetricaInitializer instance,
      Provider<FeatureProvider> mediator) {
    instance.mediator = mediator;
  }

  /**
   * injectConfig stores a SocialNetworkNtfAction in the sendUserInfo field.
   */
  public static void injectConfig(YandexMetricaInitializer instance,
      SocialNetworkNtfAction sendUserInfo) {
    instance.sendUserInfo = sendUserInfo;
  }
}
