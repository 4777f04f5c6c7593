/*
 * Groups events for one request and keeps a running total of their JSON lengths, so getJsonLength
 * can report the size of getJsonString's output without building it. The loader adds an event,
 * checks the length, and calls removeLast to undo the add when the batch grows too large.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.internal.repository.Event;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Batch of events to be added in the same request.
 */
class Batch {

    private static final int BRACKET_START_LENGTH = TextUtils.getByteLength("[", Event.EVENT_CHARSET);
    private static final int BRACKET_END_LENGTH = TextUtils.getByteLength("]", Event.EVENT_CHARSET);
    private static final int COMMA_LENGTH = TextUtils.getByteLength(",", Event.EVENT_CHARSET);
    private static final String BRACKET_START = "[";
    private static final String BRACKET_END = "]";
    private static final String COMMA = ",";

    private final LinkedList<Event> items = new LinkedList<>();
    /**
     * Sum of getJsonLength over the items, kept in step by add and removeLast; it leaves out
     * brackets and commas.
     */
    private int itemLengths = 0;

    Batch() {}

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public List<Event> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void add(Event event) {
        items.add(event);
        itemLengths += event.getJsonLength();
    }

    /**
     * Returns null and changes nothing when the batch is empty.
     */
    public Event removeLast() {
        Event removed = null;
        if (!items.isEmpty()) {
            removed = items.removeLast();
            itemLengths -= removed.getJsonLength();
        }
        return removed;
    }

    /**
     * Aggregates all the events' json string to one json string.
     */
    public String getJsonString() {
        if (items.isEmpty()) {
            return "";
        } else if (items.size() == 1) {
            return items.get(0).body;
        } else {
            StringBuilder sb = new StringBuilder(BRACKET_START);
            for (Event event : items) {
                sb.append(event.body);
                sb.append(COMMA);
            }
            // Every body is followed by a comma, so the last comma is swapped for the closing
            // bracket: bodies a and b give "[a,b]".
            sb.replace(sb.length()-1, sb.length(), BRACKET_END);
            return sb.toString();
        }
    }

    public int getJsonLength() {
        int itemsCount = items.size();
        // Zero or one item needs no brackets or commas, matching the empty string and bare body
        // that getJsonString returns.
        if (itemsCount <= 1) {
            return itemLengths;
        }
        // Counts both brackets and one comma between each pair: three items of lengths 10, 20 and
        // 30 give 60 plus both bracket lengths plus twice the comma length.
        return  itemLengths
                + BRACKET_START_LENGTH
                + BRACKET_END_LENGTH
                + COMMA_LENGTH * (itemsCount - 1);
    }
}
