/*
 * Wraps one DataSender fixed at construction; SenderReporter takes the sender out through
 * getSender.
 */
package app.metrica;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.DataSender;

public class DataSenderHolder {
    @NonNull
    public final DataSender sender;

    public DataSenderHolder(@NonNull final DataSender sender) {
        this.sender = sender;
    }

    @NonNull
    public DataSender getSender() {
        return sender;
    }
}
