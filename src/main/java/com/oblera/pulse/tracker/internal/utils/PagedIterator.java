package com.oblera.pulse.tracker.internal.utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Creates an optionally limited {@link Iterator} which fetches items from
 * {@link #loadItems(int, int)}. If only part of the items has been fetched,
 * when you call {@link #next()}, the next batches of items are loaded as needed.
 */
public abstract class PagedIterator<T> implements Iterator<T> {
    /**
     * Sentinel for maxItems; any other negative value is treated as a limit and loads nothing.
     */
    static final int NO_LIMIT = -1;

    private final int maxItems;
    private final int perPage;
    private Node<T> head;
    private int numLoaded;

    /**
     * Create a paged iterator with no limit
     * @param perPage The maximum number of items returned by {@link #loadItems(int, int)}.
     */
    public PagedIterator(int perPage) {
        this(perPage, NO_LIMIT);
    }

    /**
     * Create a paged iterator with a limit
     * @param perPage The maximum number of items returned by {@link #loadItems(int, int)}.
     * @param maxItems The total number of items to return. Use -1 for unlimited.
     */
    public PagedIterator(int perPage, int maxItems) {
        this.maxItems = maxItems;
        this.perPage = perPage;
        // The first page loads eagerly in the constructor, so loadItems runs before a subclass
        // constructor body has finished.
        considerLoadingNextPage();
    }

    /**
     * Load a subset (at most maxItems) of elements starting from offset.
     * @param maxItems The maximum number of items to retrieve
     * @param offset How many elements to skip from the front.
     * @return A list of the loaded elements.
     */
    protected abstract List<T> loadItems(int maxItems, int offset);

    @Override
    public boolean hasNext() {
        return head != null;
    }

    @Override
    public T next() throws NoSuchElementException {
        if (head == null) {
            throw new NoSuchElementException("This iterator doesn't have any more items.");
        }
        final T value = head.value;
        head = head.next;
        // The next page is loaded as soon as the current one is used up, so hasNext can answer
        // from head alone.
        considerLoadingNextPage();
        return value;
    }

    private void considerLoadingNextPage() {
        if (head == null && (maxItems == NO_LIMIT || numLoaded < maxItems)) {
            loadMore();
        }
    }

    private void loadMore() {
        final List<T> values = loadPageWithOffset();
        // An empty page ends iteration for good: head stays null and numLoaded stays unchanged.
        if (values.isEmpty()) {
            return;
        }
        numLoaded += values.size();

        Node<T> head = null;
        Node<T> tail = null;

        for (T value : values) {
            // Null items are rejected because a null head already means the iterator is exhausted.
            AssertionUtils.assertNotNull("PagedIterator doesn't allow null values.", value);
            Node<T> node = new Node<>(value);
            if (head == null) {
                head = node;
            } else {
                tail.next = node;
            }
            tail = node;
        }

        this.head = head;
    }

    private List<T> loadPageWithOffset() {
        final int actualLimit = computeActualLimit(perPage, numLoaded, maxItems);

        if (actualLimit <= 0) {
            return Collections.emptyList();
        }

        final List<T> results = loadItems(actualLimit, numLoaded);
        if (results == null || results.isEmpty()) {
            return Collections.emptyList();
        }
        // Extra items from loadItems are cut off so numLoaded never goes past maxItems.
        if (results.size() > actualLimit) {
            return results.subList(0, actualLimit); // trim overflow
        }
        return results;
    }

    /* package */
    static int computeActualLimit(int perPage, int loaded, int maxItems) {
        if (maxItems == NO_LIMIT) {
            return perPage;
        }
        // For example, perPage 50, loaded 980 and maxItems 1000 give 20; once loaded reaches
        // maxItems the result is zero or less, and no load happens.
        return Math.min(maxItems - loaded, perPage);
    }

    private static class Node<T> {
        final T value;
        Node<T> next;

        Node(T value) {
            this.value = value;
            this.next = null;
        }
    }
}
