/*
 * Supplies an ActivityTimeStore built from an Android Context by
 * AnalyticsModule.INSTANCE.provideMindboxNotifications. A null result is rejected with a
 * NullPointerException.
 */
package analytics.di;

import android.content.Context;

import by.zalrezo.analytics.mindbox.ActivityTimeStore;

public final class MindboxInstanceFactory implements dagger.internal.Factory<ActivityTimeStore> {
  public final dagger.internal.Provider<Context> contextProvider;

  public MindboxInstanceFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MindboxInstanceFactory create(
      dagger.internal.Provider<Context> contextProvider) {
    return new MindboxInstanceFactory(contextProvider);
  }

  public static ActivityTimeStore newInstance(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideMindboxNotifications(context));
  }

  @Override
  public ActivityTimeStore get() {
    // The Context comes fresh from the provider on each call, and nothing is cached in this
    // factory.
    return newInstance(contextProvider.get());
  }
}
