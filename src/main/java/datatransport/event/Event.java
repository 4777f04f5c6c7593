/*
 * Abstract event that carries a payload with an optional code, a priority, product data and a
 * context. Both factories create an EventRecord with a null code, DEFAULT priority and a null
 * context, and differ only in whether product data is supplied.
 */
package datatransport.event;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T> {

    public static <T> Event<T> ofPayload(T payload) {
        return new EventRecord<T>(null, payload, Priority.DEFAULT, null, null);
    }

    public static <T> Event<T> ofPayloadWithProduct(T payload, @Nullable ProductData productData) {
        return new EventRecord<T>(null, payload, Priority.DEFAULT, productData, null);
    }

    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    @Nullable
    public abstract ProductData getProductData();

    @Nullable
    public abstract EventContext getEventContext();

}
