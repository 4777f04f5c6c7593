/*
 * Reports the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.oblera.crossdomain.time;

public class SystemTimeProvider implements TimeProvider {

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
