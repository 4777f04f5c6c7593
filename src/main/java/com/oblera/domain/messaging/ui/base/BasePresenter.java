/*
 * Lifecycle hooks a presenter may receive; only terminate must be implemented, and initialize()
 * passes a null Bundle as on a fresh start.
 */
package com.oblera.domain.messaging.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BasePresenter {

    default void initialize(){
        initialize(null);
    }

    default void initialize(@Nullable  Bundle savedInstanceState){

    }

    default void update(){}

    default void pause(){}

    void terminate();

    default void save(@NonNull Bundle outState){}

}
