package reactive.streams;

/**
 * Source of T items that accepts a subscriber for T or any supertype.
 */
public interface ReactivePublisher<T> {

    void subscribe(ReactiveSubscriber<? super T> subscriber);
}
