/*
 * Base for platform Fragments that forwards lifecycle callbacks to its presenters through a
 * PresenterLifeCycleBinder and shows generic errors in an optional ErrorWidget. Presenters are
 * initialized in onActivityCreated, so they must be added by then, for example in onViewCreated,
 * which runs earlier.
 */
package com.oblera.domain.messaging.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.oblera.baseui.error.ErrorUI;
import com.oblera.baseui.error.ui.ErrorWidget;
import com.oblera.baseui.error.UiError;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;

public abstract class BaseFragment extends Fragment implements ErrorUI {

    protected PresenterLifeCycleBinder presenterLifeCycleBinder = PresenterLifeCycleBinder.create();

    private ErrorWidget errorWidget;

    /**
     * CallSuper makes subclasses that override this keep calling the platform implementation; the
     * body adds nothing else.
     */
    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on a first creation, so every presenter gets null there.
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
        // Each presenter writes into the same Bundle, so their keys must not collide.
        presenterLifeCycleBinder.save(outState);
    }

    public void addPresenter(Presenter presenter){
        presenterLifeCycleBinder.add(presenter);
    }

    public void setErrorWidget(ErrorWidget errorWidget) {
        this.errorWidget = errorWidget;
    }

    @Override
    public void showGenericError(UiError uiError) {
        // Errors are ignored until setErrorWidget has supplied a widget.
        if(MessagingExtensionsKt.isNotNull(errorWidget)){
            errorWidget.showError(uiError);
        }
    }
}
