package by.zalrezo.app.initializers;

import analytics4.UserTracker;

/**
 * Assigns the UserTracker to the initializer's userInfoInteractor field, which must not be private.
 */
public final class AirbridgeInitializerMembersInjector {
  public static void injectTracker(AirbridgeInitializer instance, UserTracker tracker) {
    instance.userInfoInteractor = tracker;
  }
}
