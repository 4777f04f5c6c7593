/*
 * Container for a value that may be absent, with bridges into RxJava. One shared EMPTY instance
 * stands for absence; every other instance is built through requireNonNull. Static helpers turn a
 * nullable value into a one-item Observable, Single or Flowable, and turn a Throwable value into
 * an error stream instead. Instance methods branch on presence to run callbacks, map or flat-map
 * into another Optional or a stream, or pick a fallback.
 */
package com.oblera.domain.messaging.base;

import com.oblera.domain.messaging.utils.ObjectsUtilsKt;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Locale;
import java.util.NoSuchElementException;

import static com.oblera.domain.messaging.utils.MessagingExtensionsKt.isNotNull;
import static com.oblera.domain.messaging.utils.MessagingExtensionsKt.isNull;
import static com.oblera.domain.messaging.utils.ObjectsUtilsKt.areEquals;
import static com.oblera.domain.messaging.utils.ObjectsUtilsKt.requireNonNull;

/**
 * <p>
 * Similar to {@link java.util.Optional} , but allows to check if item is present in a fluent manner
 */

// final class to force composition (no inheritance in java)
public final class Optional<T> {

    /**
     * Holds no value, so one instance serves every type parameter through the unchecked cast in
     * empty().
     */
    private static final Optional<?> EMPTY = new Optional<>();
    /**
     * Null exactly when this is the empty instance; isPresent relies on that.
     */
    private final T value;

    private Optional(T value) {
        // of() comes here, so a null passed to of() goes to requireNonNull instead of producing an
        // empty instance; nullable input belongs in ofNullable.
        this.value = requireNonNull(value);
    }

    /**
     * Used only to build EMPTY.
     */
    private Optional() {
        this.value = null;
    }

    public static <T> Optional<T> empty() {
        @SuppressWarnings("unchecked")
        Optional<T> t = (Optional<T>) EMPTY;
        return t;
    }

    /**
     * Emits one empty Optional rather than completing with no items, so downstream operators still
     * receive an element.
     */
    public static <T> Observable<Optional<T>> emptyObservable() {
        return Observable.just(Optional.<T>empty());
    }

    public static <T> Single<Optional<T>> emptySingle() {
        return Single.just(Optional.<T>empty());
    }

    public static <T> Flowable<Optional<T>> emptyFlowable() {
        return Flowable.just(Optional.<T>empty());
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return isNull(value) ?
                empty() :
                of(requireNonNull(value));
    }

    /**
     * Three cases: null gives one empty item, a Throwable gives an error stream, and anything else
     * gives one present item. For example, an IOException argument makes the stream fail with that
     * exception instead of emitting it.
     */
    public static <T> Observable<Optional<T>> ofNullableObservable(T value) {
        return isNull(value) ?
                Optional.<T>emptyObservable() :
                (
                        value instanceof Throwable ? Observable.error((Throwable) value) :
                                Observable.just(of(requireNonNull(value)))
                );
    }

    /**
     * Same three-way rule as ofNullableObservable, but as a Single.
     */
    public static <T> Single<Optional<T>> ofNullableSingle(T value) {
        return isNull(value) ?
                Optional.<T>emptySingle() :
                (
                        value instanceof Throwable ? Single.error((Throwable) value) :
                                Single.just(of(requireNonNull(value)))
                );
    }

    /**
     * Same three-way rule as ofNullableObservable, but as a Flowable.
     */
    public static <T> Flowable<Optional<T>> ofNullableFlowable(T value) {
        return isNull(value) ?
                Optional.<T>emptyFlowable() :
                (
                        value instanceof Throwable ? Flowable.error((Throwable) value) :
                                Flowable.just(of(requireNonNull(value)))
                );
    }


    /**
     * Throws NoSuchElementException when empty; getOrNull returns null instead.
     */
    public T get() {
        if(isNotPresent()) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T getOrNull() {
        return value;
    }

    /**
     * Goes through ofNullableObservable, so an Optional holding a Throwable converts to an error
     * stream, not to an item.
     */
    public Observable<Optional<T>> toObservable() {
        return ofNullableObservable(value);
    }

    public Flowable<Optional<T>> toFlowable() {
        return ofNullableFlowable(value);
    }

    public Single<Optional<T>> toSingle() {
        return ofNullableSingle(value);
    }

    public boolean isPresent() {
        return isNotNull(value);
    }

    public boolean isNotPresent() {
        return !isPresent();
    }

    /**
     * Returns this so calls can chain, but ifNotPresent returns void and must come last in such a
     * chain.
     */
    public Optional<T> ifPresent(Consumer<T> action) {
        if (isPresent()) {
            action.accept(value);
        }
        return this;
    }

    public Optional<T> ifPresent(Action action) {
        if (isPresent()) {
            action.run();
        }
        return this;
    }

    /**
     * Both callbacks are required non-null up front, even though only one of them runs.
     */
    public Optional<T> consumeIf(Consumer<? super T> consumer, Action action) {
        requireNonNull(consumer);
        requireNonNull(action);

        if (isPresent()) {
            consumer.accept(value);
        } else {
            action.run();
        }
        return this;
    }

    /**
     * alt.call() runs only when empty; the other overload below takes both results already
     * computed.
     */
    public <U> U doIf(Function<T, U> descriptor, Callable<U> alt) {
        requireNonNull(descriptor);
        requireNonNull(alt);
        return isPresent() ? descriptor.apply(value) : alt.call();
    }

    /**
     * Both values must be non-null even though only one is returned.
     */
    public <U> U doIf(U descriptor, U alt) {
        requireNonNull(descriptor);
        requireNonNull(alt);
        return isPresent() ? descriptor : alt;
    }

    /**
     * The action is null-checked only when empty; when a value is present, it is ignored
     * unchecked.
     */
    public void ifNotPresent(Action action) {
        if (isNotPresent()) {
            requireNonNull(action).run();
        }
    }

    /**
     * An empty Optional passes through unchanged, and the predicate runs only on a present value.
     */
    public Optional<T> filter(Predicate<? super T> predicate) {
        requireNonNull(predicate);
        if (isNotPresent() || predicate.test(value)) {
            return this;
        } else {
            return empty();
        }
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        requireNonNull(mapper);
        if (isNotPresent()) {
            return empty();
        } else {
            // The result is wrapped with ofNullable, so a mapper returning null gives empty, e.g.
            // mapping Optional.of("a") with s -> null yields empty().
            return ofNullable(mapper.apply(value));
        }
    }

    public <U> Optional<U> flatMapOptionalIfPresent(Function<? super T, Optional<U>> mapper) {
        requireNonNull(mapper);
        if (isNotPresent()) {
            return empty();
        } else {
            // Unlike map, the mapper must itself return an Optional, which is returned unwrapped
            // after the null check.
            return requireNonNull(mapper.apply(value));
        }
    }

    public Optional<T> flatMapOptionalIfNotPresent(Callable<Optional<T>> alt) {
        requireNonNull(alt);
        if (isPresent()) {
            return this;
        } else {
            // alt runs only when empty, and its Optional is returned as is.
            return requireNonNull(alt.call());
        }
    }

    public <U> U flatMapIfPresent(U empty, Function<? super T, U> mapper) {
        requireNonNull(mapper);
        // The fallback is null-checked even when a value is present.
        requireNonNull(empty);
        if (isNotPresent()) {
            return empty;
        } else {
            return requireNonNull(mapper.apply(value));
        }
    }

    public <U> Observable<Optional<U>> flatMapOptionalObservableIfPresent(Function<? super T, Observable<Optional<U>>> mapper) {
        requireNonNull(mapper);
        if (isNotPresent()) {
            // When empty, this returns a stream with one empty Optional, not an empty stream; the
            // same holds for the Single and Flowable variants below.
            return emptyObservable();
        } else {
            return requireNonNull(mapper.apply(value));
        }
    }

    public <U> Single<Optional<U>> flatMapOptionalSingleIfPresent(Function<? super T, Single<Optional<U>>> mapper) {
        requireNonNull(mapper);
        if (isNotPresent()) {
            return emptySingle();
        } else {
            return requireNonNull(mapper.apply(value));
        }
    }

    public <U> Flowable<Optional<U>> flatMapOptionalFlowableIfPresent(Function<? super T, Flowable<Optional<U>>> mapper) {
        requireNonNull(mapper);
        if (isNotPresent()) {
            return Optional.<U>emptyFlowable();
        } else {
            return requireNonNull(mapper.apply(value));
        }
    }

    public <U> Observable<Optional<U>> flatMapObservableOptional(Function<Optional<T>, Observable<Optional<U>>> mapper) {
        requireNonNull(mapper);
        // The mapper receives the whole Optional and runs whether or not a value is present, so it
        // must handle both cases.
        return requireNonNull(mapper.apply(this));
    }

    public <U> Observable<U> flatMapObservable(Function<Optional<T>, Observable<U>> mapper) {
        requireNonNull(mapper);
        return requireNonNull(mapper.apply(this));
    }

    public T orElse(T other) {
        // The fallback is null-checked even when a value is present.
        return ObjectsUtilsKt.orElse(value, requireNonNull(other));
    }

    public T orElse(Callable<T> supplier) {
        // The supplier is called eagerly on every invocation, even when a value is present, unlike
        // the lazy Callable in doIf.
        return ObjectsUtilsKt.orElse(value, requireNonNull(supplier).call());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Optional)) return false;
        Optional<?> op = (Optional<?>) obj;

        // Compares only the contained values with areEquals, so the type parameter plays no part.
        return areEquals(value, op.value);
    }

    @Override
    public int hashCode() {
        // Hashes the contained value alone, matching what equals compares.
        return ObjectsUtilsKt.hashCode(value);
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps the output independent of the default locale; the empty instance
        // prints Optional{value=null}.
        return String.format(Locale.ROOT,
                "Optional{value=%s}", value);
    }

}
