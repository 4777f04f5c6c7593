package app.keyed;

import value.Value;

/**
 * Value that also carries a fixed key of type K, set once at construction.
 */
public abstract class KeyedValue<K, T> extends Value<T> {
    public final K key;

    public KeyedValue(final K key) {
        this.key = key;
    }
}
