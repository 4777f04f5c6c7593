/*
 * Calls h() on the banner the first time the view is attached to a window, then unregisters itself
 * so that later attachments do not call it again.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import com.chartboost.sdk.ads.Banner;

public final class BannerAttachListener implements View.OnAttachStateChangeListener {
    public final Banner banner;

    public BannerAttachListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.banner.h();
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
