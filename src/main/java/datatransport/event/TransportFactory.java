/*
 * Creates an EventSender for a name, payload class, encoding and byte transformer.
 */
package datatransport.event;

public interface TransportFactory {

    <T> EventSender<T> getTransport(String str, Class<T> cls, Encoding encoding, Transformer<T, byte[]> transformer);
}
