/*
 * Implements CrashesDirectoryProvider with no state; the constructor ignores the MetricaContext it
 * is given.
 */
package app.metrica;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public class CrashesDirectoryStub implements CrashesDirectoryProvider {
    public CrashesDirectoryStub(@NonNull final MetricaContext metricaContext) {

    }
}
