/*
 * Implements DefaultValuesProvider with no state; the constructor discards the ValuesConfig it
 * receives.
 */
package app.metrica;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

public class DefaultValuesStub implements DefaultValuesProvider {
    public DefaultValuesStub(@NonNull final ValuesConfig valuesConfig){

    }
}
