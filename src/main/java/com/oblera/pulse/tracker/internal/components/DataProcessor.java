package com.oblera.pulse.tracker.internal.components;

/**
 * Processes the items a {@link DataSource} offers, one at a time: the next item is offered only
 * after {@link #requestNewItem()}.
 */
public abstract class DataProcessor<T> {

    private DataSource<T>.Token token;

    final void processData(DataSource<T>.Token token, T item) {
        this.token = token;
        process(item);
    }

    /**
     * Handles one item; call {@link #requestNewItem()} when done with it.
     */
    protected abstract void process(T item);

    /**
     * Tells the source this item is done, so it offers the next one.
     */
    protected final void requestNewItem() {
        DataSource<T>.Token current = token;
        token = null;
        if (current != null) {
            current.proceedToNext();
        }
    }
}
