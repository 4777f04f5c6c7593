/*
 * Activity base that hands each lifecycle callback to one PresenterLifeCycleBinder, which runs it
 * on every registered presenter in list order, and routes generic errors to an optional
 * ErrorWidget. Presenters must be added before onPostCreate to receive initialize; later additions
 * only get the calls that come after.
 */
package com.oblera.domain.messaging.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.oblera.baseui.error.ErrorUI;
import com.oblera.baseui.error.ui.ErrorWidget;
import com.oblera.baseui.error.UiError;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;

public abstract class BaseActivity extends AppCompatActivity implements ErrorUI {

    protected PresenterLifeCycleBinder presenterLifeCycleBinder = PresenterLifeCycleBinder.create();

    private ErrorWidget errorWidget;

    public void addPresenter(Presenter presenter){
        // A presenter whose class matches one already added replaces it.
        presenterLifeCycleBinder.add(presenter);
    }

    public void setErrorWidget(ErrorWidget errorWidget) {
        this.errorWidget = errorWidget;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so presenters added there get the restored state, or null on a
        // fresh start.
        presenterLifeCycleBinder.initialize(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterLifeCycleBinder.update();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterLifeCycleBinder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are terminated after the activity's own teardown has run.
        presenterLifeCycleBinder.terminate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterLifeCycleBinder.save(outState);
    }

    @Override
    public void showGenericError(final UiError uiError) {
        // With no widget set, the error is dropped.
        if(MessagingExtensionsKt.isNotNull(errorWidget)){
            errorWidget.showError(uiError);
        }
    }
}
