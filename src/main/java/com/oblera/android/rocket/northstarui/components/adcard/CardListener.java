/*
 * Callbacks for the ad card: separate click-listener types for the card and its action button,
 * image load success or error, and int state changes.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import android.view.View;

public interface CardListener {

    interface OnAdCardClickListener extends View.OnClickListener {}

    interface OnActionButtonClickListener extends View.OnClickListener {}

    interface OnImageLoadListener {
        void onSuccess();
        void onError();
    }

    interface OnStateChangeListener {
        void onStateChanged(int state);
    }
}
