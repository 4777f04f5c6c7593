/*
 * Supplies the string value used for a version header.
 */
package com.oblera.domain.messaging.repositories.source.headers;

public interface VersionHeader {

    String getVersionHeaderValue();
}
