/*
 * Turns a duration in milliseconds into human-readable relative text.
 */
package com.oblera.baseui.time;

public interface ElapsedTimeDisplay {
    String elapsedTimeToString(long elapsedMillis);
}
