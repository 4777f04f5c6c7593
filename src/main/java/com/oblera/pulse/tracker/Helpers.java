package com.oblera.pulse.tracker;

import com.oblera.pulse.tracker.internal.utils.ObleraUtils;

import java.util.Date;

/**
 * Static helpers that only pass through to ObleraUtils, so callers outside the internal package
 * can use the same formats.
 */
public final class Helpers {

  private Helpers() {
    // prevent instantiation
  }

  public static String formatEnvironmentId(String environmentPrefix, String environmentId) {
    return ObleraUtils.formatEnvironmentId(environmentPrefix, environmentId);
  }

  public static String formatUserId(String userPrefix, String userId) {
    return ObleraUtils.formatUserId(userPrefix, userId);
  }

  public static String formatDate(Date date) {
    return ObleraUtils.formatDate(date);
  }

}
