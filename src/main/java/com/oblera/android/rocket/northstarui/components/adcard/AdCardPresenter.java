/*
 * Ad card presenter that adds nothing of its own and passes the view, params and image loader to
 * CardBasePresenter.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import com.oblera.android.rocket.northstarui.ImageLoader;

public class AdCardPresenter extends CardBasePresenter {

    public AdCardPresenter(CardContract.View cardView, AdCardParams params, ImageLoader.Client imageLoader) {
        super(cardView, params, imageLoader);
    }
}
