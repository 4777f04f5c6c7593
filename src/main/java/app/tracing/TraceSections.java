/*
 * Static wrappers around Android Trace; every beginSection needs a matching endSection on that
 * thread.
 */
package app.tracing;

import android.os.Trace;

public final class TraceSections {

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
