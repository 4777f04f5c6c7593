// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by any registry): only the members this project calls. Reports nothing.
package com.yandex.metrica.rtm.client;

public class DataSender {
    private final IServiceReporter reporter;
    private final ReporterDescriptor descriptor;

    public DataSender(IServiceReporter reporter, ReporterDescriptor descriptor) { this.reporter = reporter; this.descriptor = descriptor; }

    public void sendData(String name, String value) {}
}
