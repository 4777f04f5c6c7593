package reactive.streams;

/**
 * Callbacks for a subscription handle, each item, an error and completion.
 */
public interface ReactiveSubscriber<T> {

    void onSubscribe(ReactiveSubscription subscription);

    void onNext(T item);

    void onError(Throwable throwable);

    void onComplete();
}
