package reactive.streams;

/**
 * Handle a subscriber uses to request n more items or to cancel.
 */
public interface ReactiveSubscription {

    void request(long n);

    void cancel();
}
