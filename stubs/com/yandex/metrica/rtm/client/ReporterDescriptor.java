// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by any registry): only the members this project calls. Reports nothing.
package com.yandex.metrica.rtm.client;

public class ReporterDescriptor {
    public final String packageName;
    public final boolean debug;

    public ReporterDescriptor(String packageName, boolean debug) { this.packageName = packageName; this.debug = debug; }
}
