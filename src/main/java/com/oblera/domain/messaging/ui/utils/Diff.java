/*
 * Items compare themselves to another item by identity and by content for list diffing.
 */
package com.oblera.domain.messaging.ui.utils;

public interface Diff<T> {
    boolean areItemsTheSame(T item);

    boolean areContentsTheSame(T item);
}
