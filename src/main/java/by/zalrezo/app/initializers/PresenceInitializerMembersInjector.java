package by.zalrezo.app.initializers;

import by.zalrezo.presence.data.ZalrezoPresence;

/**
 * Assigns the ZalrezoPresence instance to the initializer's presence field.
 */
public final class PresenceInitializerMembersInjector {
  public static void injectPresence(PresenceInitializer instance, ZalrezoPresence presence) {
    instance.presence = presence;
  }
}
