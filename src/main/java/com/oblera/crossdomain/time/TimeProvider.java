/*
 * Supplies a time as a long, read from the system clock or from a settable value.
 */
package com.oblera.crossdomain.time;

public interface TimeProvider {

    long getTime();

}
