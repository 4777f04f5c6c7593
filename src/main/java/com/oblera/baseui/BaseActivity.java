/*
 * Base activity that forwards its lifecycle to every presenter added to it and shows their
 * unhandled errors in an optional error widget. Each added presenter gets this activity as its
 * error UI; onPostCreate, onResume, onPause, onDestroy and onSaveInstanceState each call the
 * matching binder method after the superclass call.
 */
package com.oblera.baseui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.oblera.baseui.error.ErrorUI;
import com.oblera.baseui.error.UiError;
import com.oblera.baseui.error.ui.ErrorWidget;

public abstract class BaseActivity extends AppCompatActivity implements ErrorUI {

  protected PresenterLifeCycleBinder presenterLifeCycleBinder;
  private ErrorWidget errorWidget;

  public BaseActivity() {
    super();
    presenterLifeCycleBinder = new PresenterLifeCycleBinder();
  }

  /**
   * A presenter of a class already held replaces the earlier one.
   */
  public void addPresenter(BasePresenter basePresenter) {
    basePresenter.setErrorUI(this);
    presenterLifeCycleBinder.add(basePresenter);
  }

  public void setErrorWidget(ErrorWidget errorWidget) {
    this.errorWidget = errorWidget;
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
  }

  /**
   * Runs after onCreate, so presenters added there are initialized with the saved state.
   */
  @Override public void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    presenterLifeCycleBinder.initialize(savedInstanceState);
  }

  @Override protected void onResume() {
    super.onResume();
    presenterLifeCycleBinder.update();
  }

  @Override protected void onPause() {
    super.onPause();
    presenterLifeCycleBinder.pause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenterLifeCycleBinder.terminate();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    presenterLifeCycleBinder.save(outState);
  }

  /**
   * Without a widget set, the error is dropped.
   */
  @Override public void showGenericError(UiError error) {
    if (errorWidget != null) {
      errorWidget.showError(error);
    }
  }
}
