/*
 * Supplies a UserProfileTracker to Dagger from UserProfileModule.provideUserProfileTracker, which
 * takes no dependencies. get() passes through provideInstance to proxyProvideUserProfileTracker.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.userpofile.analytics.UserProfileTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_ProvideUserProfileTrackerFactory implements Factory<UserProfileTracker> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideUserProfileTrackerFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public UserProfileTracker get() {
    return provideInstance(module);
  }

  public static UserProfileTracker provideInstance(UserProfileModule module) {
    return proxyProvideUserProfileTracker(module);
  }

  public static UserProfileModule_ProvideUserProfileTrackerFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideUserProfileTrackerFactory(module);
  }

  public static UserProfileTracker proxyProvideUserProfileTracker(UserProfileModule instance) {
    // A null return from the module method becomes a NullPointerException carrying this message,
    // so get() never hands out a null tracker.
    return Preconditions.checkNotNull(instance.provideUserProfileTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
