package com.oblera.android.rocket.northstarui.components;

/**
 * Interface which must be implemented by any Presenters pertaining to a Northstar View
 * Contains logic for starting the MVP flow
 */
public interface BasePresenter {

    /**
     * Called to kick off the presenter once its view is wired.
     */
    void start();

}
