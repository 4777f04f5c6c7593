/*
 * Consumes T items as a subscriber and republishes R items as a publisher.
 */
package reactive.streams;

public interface ReactiveProcessor<T, R> extends ReactiveSubscriber<T>, ReactivePublisher<R> {


}
