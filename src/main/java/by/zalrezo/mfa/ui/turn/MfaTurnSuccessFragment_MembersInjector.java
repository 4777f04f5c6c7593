/*
 * Stores the given MfaTracker in the tracker field of an MfaTurnSuccessFragment.
 */
package by.zalrezo.mfa.ui.turn;

import mfatracking.MfaTracker;

public final class MfaTurnSuccessFragment_MembersInjector {
  public static void injectAnalytics(MfaTurnSuccessFragment instance, MfaTracker tracker) {
    instance.tracker = tracker;
  }
}
