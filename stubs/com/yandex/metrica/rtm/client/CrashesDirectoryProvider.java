// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by any registry): only the members this project calls. Reports nothing.
package com.yandex.metrica.rtm.client;

import java.io.File;

public interface CrashesDirectoryProvider {
    default File getCrashesDirectory() { return null; }
}
