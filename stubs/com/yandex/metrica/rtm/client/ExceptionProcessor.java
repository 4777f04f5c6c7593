// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by any registry): only the members this project calls. Reports nothing.
package com.yandex.metrica.rtm.client;

import android.content.Context;

public class ExceptionProcessor {
    public ExceptionProcessor(Context context, CrashesDirectoryProvider crashesDirectoryProvider) {}

    public void onException(String message, Throwable error) {}
}
