package by.zalrezo.app.initializers;

import analytics.yandex.EcommerceReporter;
import appmetrica.AppMetricaLogger;
import firebase.FirebaseLogger;
import app.core.ApplicationProvider;
import airbridge.AirbridgeAnalytics;
import by.zalrezo.downloader.DownloadScheduler;

/**
 * None of the method names describe what they assign. injectSettings stores Airbridge analytics,
 * injectCookies stores the AppMetrica logger, and injectDownloader stores the ecommerce reporter.
 */
public final class WebViewInitializerMembersInjector {
  public static void injectSettings(WebViewInitializer instance,
      AirbridgeAnalytics airbridgeAnalytics) {
    instance.airbridgeAnalytics = airbridgeAnalytics;
  }

  public static void injectCookies(WebViewInitializer instance, AppMetricaLogger appMetrica) {
    instance.appMetrica = appMetrica;
  }

  public static void injectCache(WebViewInitializer instance, ApplicationProvider appProvider) {
    instance.appProvider = appProvider;
  }

  public static void injectClient(WebViewInitializer instance, DownloadScheduler fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  public static void injectLoader(WebViewInitializer instance,
      FirebaseLogger firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectDownloader(WebViewInitializer instance,
      EcommerceReporter sendEcomRevenueUseCase) {
    instance.sendEcomRevenueUseCase = sendEcomRevenueUseCase;
  }
}
