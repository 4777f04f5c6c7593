/*
 * Declares a tag-and-message logging interface with one int-returning method per severity, a
 * message-only checked exception, and an enum of the five levels.
 */
package com.oblera.shared.events.log;

public interface SPTLog {

    int v(String tag, String msg);

    int d(String tag, String msg);

    int i(String tag, String msg);

    int w(String tag, String msg);

    int e(String tag, String msg);

    class GenericException extends Exception {
        public GenericException(String msg) {
            super(msg);
        }
    }

    enum LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR,
    }
}
