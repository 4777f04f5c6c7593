// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by any registry): only the members this project calls. Reports nothing.
package com.yandex.metrica.rtm.service;

public interface DefaultValuesProvider {
    default String getVersionName() { return null; }
}
