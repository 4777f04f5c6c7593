/*
 * Read-only view of a session: its id, auth token and action token.
 */
package com.oblera.crossdomain.session.repository;

public interface HLSession {

    String getId();

    String getToken();

    String getActionToken();
}
