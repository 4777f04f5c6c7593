// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by any registry): only the members this project calls. Reports nothing.
package com.yandex.metrica.rtm.client;

public interface IServiceReporter {
    default void reportEvent(String name, String value) {}
    default void reportError(String message, Throwable error) {}
}
