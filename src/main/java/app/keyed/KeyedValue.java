/*
 * Abstract Value<T> base that only stores a final key, set once in the constructor.
 */
package app.keyed;

import by.zalrezo.re.ui.data.Value;

public abstract class KeyedValue<K, T> implements Value<T> {
    public final K key;

    public KeyedValue(final K key) {
        this.key = key;
    }
}
