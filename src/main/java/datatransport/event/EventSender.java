/*
 * Sends a single Event of the given payload type.
 */
package datatransport.event;

public interface EventSender<T> {

    void send(Event<T> event);
}
