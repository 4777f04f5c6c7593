/*
 * Base for androidx DialogFragments that forwards lifecycle callbacks to its presenters through a
 * PresenterLifeCycleBinder and shows generic errors in an optional ErrorWidget. Each presenter
 * gets initialize with the saved state in onActivityCreated, update on resume, pause on pause,
 * terminate on destroy and save when state is saved.
 */
package com.oblera.domain.messaging.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.oblera.baseui.error.ErrorUI;
import com.oblera.baseui.error.ui.ErrorWidget;
import com.oblera.baseui.error.UiError;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;

public abstract class BaseSupportV4DialogFragment extends DialogFragment implements ErrorUI {

    /**
     * One binder per instance, starting empty; presenters added after onActivityCreated miss
     * initialize.
     */
    protected PresenterLifeCycleBinder presenterLifeCycleBinder = PresenterLifeCycleBinder.create();

    private ErrorWidget errorWidget;

    public void addPresenter(Presenter presenter){
        presenterLifeCycleBinder.add(presenter);
    }

    public void setErrorWidget(ErrorWidget errorWidget) {
        this.errorWidget = errorWidget;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on a first creation, so presenters must handle both cases.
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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterLifeCycleBinder.save(outState);
    }

    @Override
    public void showGenericError(final UiError uiError) {
        if(MessagingExtensionsKt.isNotNull(errorWidget)){
            errorWidget.showError(uiError);
        }
    }
}
