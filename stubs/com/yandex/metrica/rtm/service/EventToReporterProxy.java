// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by any registry): only the members this project calls. Reports nothing.
package com.yandex.metrica.rtm.service;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

import java.util.concurrent.Executor;

public class EventToReporterProxy {
    public EventToReporterProxy(CrashesDirectoryProvider crashesDirectoryProvider, Context context, Executor executor, DefaultValuesProvider defaultValuesProvider) {}

    public void reportData(Bundle bundle) {}
}
