/*
 * Passes a message and error to an ExceptionProcessor. The processor is either created here over a
 * crashes-directory stub or supplied directly.
 */
package app.metrica;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class ExceptionReporterImpl implements ExceptionReporter {

    @NonNull
    public final ExceptionProcessor processor;

    /**
     * Both constructors declare Throwable, so every caller must catch it or rethrow it.
     */
    public ExceptionReporterImpl(
            @NonNull final MetricaContext metricaContext,
            @NonNull final Context context
    ) throws Throwable {
        this(new ExceptionProcessor(
                context,
                new CrashesDirectoryStub(metricaContext)));
    }

    /**
     * Nulls go to the processor unchanged; any Throwable it raises is swallowed, so that report is
     * lost silently.
     */
    @Override
    public void reportException(@Nullable final String message, @Nullable final Throwable error) {
        try {
            processor.onException(message, error);
        } catch (Throwable throwable) {
            // nop
        }
    }

    public ExceptionReporterImpl(@NonNull final ExceptionProcessor processor) throws Throwable {
        this.processor = processor;
    }
}
