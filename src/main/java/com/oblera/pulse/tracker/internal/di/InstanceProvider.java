/*
 * Provider base whose get() calls the subclass's create() on every call and asserts the result is
 * non-null.
 */
package com.oblera.pulse.tracker.internal.di;

import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

public abstract class InstanceProvider<T> implements Provider<T> {

    @Override
    public T get() {
        T instance = create();
        AssertionUtils.assertNotNull("Created object is null", instance);
        return instance;
    }

    protected abstract T create();

}
