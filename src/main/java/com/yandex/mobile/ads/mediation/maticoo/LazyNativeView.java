/*
 * Memoizes a NativeViewFactory: the first createView call builds the view, and later calls return
 * that same instance whatever context they pass.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;
import android.view.View;

/** Creates the wrapped view once and returns the same instance afterwards. */
public final class LazyNativeView implements NativeViewFactory {

    public final NativeViewFactory factory;

    public View view;

    public LazyNativeView(NativeViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public final View createView(Context context) {
        View view = this.view;
        if (view != null) {
            return view;
        }
        // If the factory returns null, nothing is cached and the next call invokes the factory
        // again.
        View createdView = this.factory.createView(context);
        this.view = createdView;
        return createdView;
    }
}
