/*
 * Wires ZalrezoNotificationsImpl. The constructor or create() stores seven providers, and get()
 * calls each provider's get() once and passes the results to newInstance. newInstance then calls
 * the ZalrezoNotificationsImpl constructor. No instance is cached, so every get() yields a new
 * object. Whether the dependencies inside it are shared between objects depends only on the
 * providers handed in.
 */
package by.zalrezo.pushnotifications;

import app.account.AccountInfo;
import app.foreground.ForegroundObserver;

import by.zalrezo.pushnotifications.data.NotificationsLocalSource;
import by.zalrezo.pushnotifications.data.NotificationsSubscriptionRepository;
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds ZalrezoNotificationsImpl from seven providers; field names do not match their types, so go
 * by the declared types when wiring.
 */
public final class ZalrezoNotificationsImplFactory implements Factory<ZalrezoNotificationsImpl> {
  /**
   * Supplies the CoroutineScope that becomes the first ZalrezoNotificationsImpl argument.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<NotificationsSubscriptionRepository> subscriptionRepositoryProvider;

  public final Provider<ZalrezoNotification.NotificationSettings> settingsProvider;

  public final Provider<NotificationsLocalSource> localSourceProvider;

  /**
   * Named analyticsProvider, but it supplies a ForegroundObserver. newInstance receives it as its
   * analytics parameter and passes it fifth.
   */
  public final Provider<ForegroundObserver> analyticsProvider;

  /**
   * Named dataSourceProvider, but it supplies the NotificationHandlerFactory, which is the sixth
   * constructor argument.
   */
  public final Provider<NotificationHandlerFactory> dataSourceProvider;

  /**
   * Named featureFlagsProvider, but it supplies AccountInfo, which is passed last.
   */
  public final Provider<AccountInfo> featureFlagsProvider;

  public ZalrezoNotificationsImplFactory(Provider<CoroutineScope> scopeProvider,
      Provider<NotificationsSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ZalrezoNotification.NotificationSettings> settingsProvider,
      Provider<NotificationsLocalSource> localSourceProvider,
      Provider<ForegroundObserver> analyticsProvider, Provider<NotificationHandlerFactory> dataSourceProvider,
      Provider<AccountInfo> featureFlagsProvider) {
    this.scopeProvider = scopeProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.localSourceProvider = localSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public ZalrezoNotificationsImpl get() {
    // All seven providers are resolved on every call, in the same order as the constructor
    // arguments of ZalrezoNotificationsImpl.
    return newInstance(scopeProvider.get(), subscriptionRepositoryProvider.get(), settingsProvider.get(), localSourceProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), featureFlagsProvider.get());
  }

  public static ZalrezoNotificationsImplFactory create(Provider<CoroutineScope> scopeProvider,
      Provider<NotificationsSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ZalrezoNotification.NotificationSettings> settingsProvider,
      Provider<NotificationsLocalSource> localSourceProvider,
      Provider<ForegroundObserver> analyticsProvider, Provider<NotificationHandlerFactory> dataSourceProvider,
      Provider<AccountInfo> featureFlagsProvider) {
    // Each of the seven providers has a distinct type argument. Passing them in the wrong order
    // therefore fails to compile rather than silently miswiring the notifications object.
    return new ZalrezoNotificationsImplFactory(scopeProvider, subscriptionRepositoryProvider, settingsProvider, localSourceProvider, analyticsProvider, dataSourceProvider, featureFlagsProvider);
  }

  /**
   * Arguments map one to one, in order, onto the ZalrezoNotificationsImpl constructor; keep both
   * signatures in step.
   */
  public static ZalrezoNotificationsImpl newInstance(CoroutineScope scope,
      NotificationsSubscriptionRepository subscriptionRepository,
      ZalrezoNotification.NotificationSettings settings, NotificationsLocalSource localSource,
      ForegroundObserver analytics, NotificationHandlerFactory dataSource, AccountInfo featureFlags) {
    return new ZalrezoNotificationsImpl(scope, subscriptionRepository, settings, localSource, analytics, dataSource, featureFlags);
  }
}
