// Stand-in for Firebase Performance Monitoring (not served by any registry): only the members this project calls. Records nothing; calls pass straight through.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    /** Returns the connection as it is. */
    public static Object instrument(Object connection) { return connection; }
}
