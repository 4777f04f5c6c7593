/*
 * Size-bounded string-keyed cache that evicts the least recently accessed entries. The
 * LinkedHashMap keeps access order, so get and put move a key to the end and iteration starts at
 * the oldest.
 */
package com.oblera.crossdomain.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LimitedMemCache<T> {

    private final Map<String, T> map;
    private final int capacity;

    public LimitedMemCache(final int capacity) {
        this.capacity = capacity;
        this.map = new LinkedHashMap<>(capacity, 0.75f, true);
    }

    public T get(final String key) {
        return map.get(key);
    }

    /**
     * Example with capacity 2 holding a and b: after get(a), put(c) evicts b. Eviction runs before
     * the insert even when the key already exists.
     */
    public void put(final String key, T value) {
        if (map.size() >= capacity) {
            final Iterator<String> keyIterator = map.keySet().iterator();
            String keyToRemove;
            while (map.size() >= capacity) {
                keyToRemove = keyIterator.next();
                map.remove(keyToRemove);
            }
        }

        map.put(key, value);
    }

    public List<T> getAll() {
        return new ArrayList<>(map.values());
    }

    public void clear() {
        map.clear();
    }
}
