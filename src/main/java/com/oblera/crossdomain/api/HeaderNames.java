/*
 * Shared constants for the authorization and action-token HTTP header names.
 */
package com.oblera.crossdomain.api;

public class HeaderNames {
  public static final String AUTHORIZATION_HEADER = "Authorization";
  public static final String ACTION_TOKEN_HEADER = "X-Action-Token";
}
