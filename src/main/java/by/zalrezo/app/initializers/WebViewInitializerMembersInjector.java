/*
 * Writes six WebViewInitializer fields by direct assignment, and the methods are independent of
 * each other. The method names match neither the field nor the type: injectSettings stores the
 * analytics4 AnalyticsTracker, injectCookies stores an AnalyticsLogger, injectCache stores the
 * ApplicationProvider, injectClient stores the DownloadScheduler as fileDownloader, injectLoader
 * stores a second AnalyticsLogger, and injectDownloader stores the EcommerceReporter.
 */
package by.zalrezo.app.initializers;

import analytics.yandex.EcommerceReporter;
import app.analytics5.AnalyticsLogger;

import app.core.ApplicationProvider;
import analytics4.AnalyticsTracker;
import by.zalrezo.downloader.DownloadScheduler;

public final class WebViewInitializerMembersInjector {
  public static void injectSettings(WebViewInitializer instance,
      AnalyticsTracker airbridgeAnalytics) {
    instance.airbridgeAnalytics = airbridgeAnalytics;
  }

  public static void injectCookies(WebViewInitializer instance, AnalyticsLogger appMetrica) {
    instance.appMetrica = appMetrica;
  }

  public static void injectCache(WebViewInitializer instance, ApplicationProvider appProvider) {
    instance.appProvider = appProvider;
  }

  public static void injectClient(WebViewInitializer instance, DownloadScheduler fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  /**
   * This AnalyticsLogger is written with its full package name because the app.analytics5
   * AnalyticsLogger is already imported under the same simple name.
   */
  public static void injectLoader(WebViewInitializer instance,
      analytics.firebase.AnalyticsLogger firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectDownloader(WebViewInitializer instance,
      EcommerceReporter sendEcomRevenueUseCase) {
    instance.sendEcomRevenueUseCase = sendEcomRevenueUseCase;
  }
}
