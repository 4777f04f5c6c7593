/*
 * Forwards data bundles to an EventToReporterProxy. The proxy is either passed in directly or, in
 * the four-argument constructor, built from two stub providers plus the given context and
 * executor.
 */
package app.metrica;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.service.EventToReporterProxy;

import java.util.concurrent.Executor;

public class EventReporter implements DataReporter {

    @NonNull
    public final EventToReporterProxy proxy;

    public EventReporter(
            @NonNull final MetricaContext metricaContext,
            @NonNull final Context context,
            @NonNull final Executor executor,
            @NonNull final ValuesConfig valuesConfig
    ) {
        this(new EventToReporterProxy(
                new CrashesDirectoryStub(metricaContext),
                context,
                executor,
                new DefaultValuesStub(valuesConfig)));
    }

    /**
     * Catches every Throwable, Errors included, so a failing proxy never reaches the caller; the
     * bundle is then dropped without any record.
     */
    @Override
    public void reportData(@NonNull final Bundle bundle) {
        try {
            proxy.reportData(bundle);
        } catch (Throwable throwable) {
            // nop
        }
    }

    public EventReporter(@NonNull final EventToReporterProxy proxy) {
        this.proxy = proxy;
    }
}
