/*
 * Concrete Event that holds its code, payload, priority and product data in final fields. The
 * constructor rejects a null payload or priority. The code and product data may be null.
 * getEventContext returns null, and toString prints eventContext=null. equals accepts any Event
 * and compares the four held values.
 */
package datatransport.event;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

public final class EventRecord<T> extends Event<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    public EventRecord(@Nullable Integer code, T payload, Priority priority, @Nullable ProductData productData, @Nullable EventContext eventContext) {
        this.code = code;
        // Payload is checked before priority, so when both are null the error reports the payload.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
                this.productData = productData;
            }
        }
    }

    @Override
    @Nullable
    public Integer getCode() {
        return code;
    }

    @Override
    @Nullable
    public EventContext getEventContext() {
        return null;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    @Nullable
    public ProductData getProductData() {
        return productData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        Event eventVar = (Event) o;
        Integer num = this.code;
        // Codes match when both are null or when they are equal Integers.
        if (num != null ? num.equals(eventVar.getCode()) : eventVar.getCode() == null) {
            if (this.payload.equals(eventVar.getPayload()) && this.priority.equals(eventVar.getPriority())) {
                ProductData productData2 = this.productData;
                // After the payload and priority match, product data is compared with the same
                // null handling as the code.
                if (productData2 != null ? productData2.equals(eventVar.getProductData()) : eventVar.getProductData() == null) {
                    eventVar.getEventContext();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        // Each field is XORed in and then multiplied by 1000003. Example: with a null code the
        // first term is 0 ^ 1000003 = 1000003, which is then multiplied again before the payload
        // hash is mixed in.
        int hashCode = ((((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData2 = this.productData;
        return (hashCode ^ (productData2 == null ? 0 : productData2.hashCode())) * 1000003;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + null + "}";
    }
}
