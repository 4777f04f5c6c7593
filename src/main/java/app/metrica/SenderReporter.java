/*
 * Holds a DataSender that is either built from a ServiceReporter and a ReporterDescriptor of the
 * package name and debug flag, or taken from a DataSenderHolder. Both constructors declare
 * Throwable.
 */
package app.metrica;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

public class SenderReporter implements MetricaReporter {

    @NonNull
    public final DataSender sender;

    public SenderReporter(@NonNull final ServiceContext serviceContext,
                          @NonNull final String packageName,
                          final boolean debug) throws Throwable {
        this(new DataSenderHolder((new DataSender(
                new ServiceReporter(serviceContext),
                new ReporterDescriptor(packageName, debug)))));
    }

    /**
     * Reads the holder once; the reporter keeps only the sender, not the holder.
     */
    public SenderReporter(@NonNull final DataSenderHolder holder) throws Throwable {
        sender = holder.getSender();
    }
}
