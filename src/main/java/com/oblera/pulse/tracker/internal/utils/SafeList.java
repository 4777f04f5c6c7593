package com.oblera.pulse.tracker.internal.utils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Thread safe {@link List}-like data structure.
 * @param <T> a type of the objects in the list.
 */
public class SafeList<T> implements Iterable<T> {
    private final List<T> objects = new LinkedList<>();

    public boolean add(T object) {
        synchronized (objects) {
            return objects.add(object);
        }
    }

    public boolean remove(T object) {
        synchronized (objects) {
            // This removes the first element equal to object, so only one of several duplicates
            // goes.
            return objects.remove(object);
        }
    }

    @Override
    public Iterator<T> iterator() {
        // Iterating over a snapshot means add or remove during the loop never throws
        // ConcurrentModificationException, but they are not seen by that loop.
        final LinkedList<T> copy = new LinkedList<>();
        synchronized (objects) {
            // Copy objects so that iteration happens outside the lock
            copy.addAll(objects);
        }
        return copy.iterator();
    }

    public int size() {
        synchronized (objects) {
            return objects.size();
        }
    }

    public boolean contains(T object) {
        synchronized (objects) {
            return objects.contains(object);
        }
    }
}
