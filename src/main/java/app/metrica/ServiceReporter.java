/*
 * Implements IServiceReporter with no state; the constructor discards its ServiceContext.
 */
package app.metrica;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.IServiceReporter;

public class ServiceReporter implements IServiceReporter {

    public ServiceReporter(@NonNull final ServiceContext serviceContext) {

    }
}
