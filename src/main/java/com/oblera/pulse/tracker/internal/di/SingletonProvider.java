/*
 * Lazily creates one object per provider instance with double-checked locking, so threads racing
 * on the first get() still end up sharing a single created object.
 */
package com.oblera.pulse.tracker.internal.di;

import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

/**
 * Creates its object on the first get() and returns that same object afterwards.
 */
public abstract class SingletonProvider<T> implements Provider<T> {

    /**
     * Volatile so a thread reading it outside the lock sees a fully built object.
     */
    private volatile T instance;

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have created the object
                // while this one waited.
                result = instance;
                if (result == null) {
                    result = create();
                    AssertionUtils.assertNotNull("Created object is null", result);
                    instance = result;
                }
            }
        }
        return result;
    }

    protected abstract T create();
}
