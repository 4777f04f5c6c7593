/*
 * Sets the fragment's zalrezoSessionCore field to the given ChallengeStore handler.
 */
package app.injection;

import challenge.ChallengeStore;

public final class ListenerInjector {

    public static void injectHandler(CustomTabFragment fragment, ChallengeStore handler) {
        fragment.zalrezoSessionCore = handler;
    }
}
