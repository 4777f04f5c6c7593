package com.oblera.android.rocket.northstarui.components;

import android.content.Context;

/**
 * Interface which must be implemented by any Views in Northstar
 *
 * @param <T> BasePresenter pertaining to this view
 */
public interface BaseView<T extends BasePresenter> {

    Context provideContext();

    /**
     * The view keeps this presenter; the view is provided to it separately.
     */
    void setPresenter(T presenter);

}
