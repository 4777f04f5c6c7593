/*
 * Base for androidx Fragments with the same presenter wiring as the dialog variant: a
 * PresenterLifeCycleBinder receives each lifecycle callback and runs it across all registered
 * presenters in order, and generic errors go to an ErrorWidget when one is set.
 */
package com.oblera.domain.messaging.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblera.baseui.error.ErrorUI;
import com.oblera.baseui.error.ui.ErrorWidget;
import com.oblera.baseui.error.UiError;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;

public abstract class BaseSupportV4Fragment extends Fragment implements ErrorUI {

    protected PresenterLifeCycleBinder presenterLifeCycleBinder = PresenterLifeCycleBinder.create();

    private ErrorWidget errorWidget;

    public void addPresenter(Presenter presenter){
        // A presenter whose class matches one already added replaces it and moves to the end of
        // the call order.
        presenterLifeCycleBinder.add(presenter);
    }

    public void setErrorWidget(ErrorWidget errorWidget) {
        this.errorWidget = errorWidget;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenterLifeCycleBinder.initialize(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterLifeCycleBinder.update();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterLifeCycleBinder.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenterLifeCycleBinder.terminate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super, so presenters add their keys once the fragment's own state is in
        // outState.
        presenterLifeCycleBinder.save(outState);
    }

    @Override
    public void showGenericError(final UiError uiError) {
        if(MessagingExtensionsKt.isNotNull(errorWidget)){
            errorWidget.showError(uiError);
        }
    }

}
