/*
 * Base for AndroidX fragments that forwards onActivityCreated, onResume, onPause, onDestroy and
 * onSaveInstanceState to every added presenter, each after the superclass call, and shows
 * presenters' unhandled errors in an optional error widget.
 */
package com.oblera.baseui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblera.baseui.error.ErrorUI;
import com.oblera.baseui.error.UiError;
import com.oblera.baseui.error.ui.ErrorWidget;

public abstract class BaseSupportV4Fragment extends Fragment implements ErrorUI {
  protected PresenterLifeCycleBinder presenterLifeCycleBinder;
  private ErrorWidget errorWidget;

  public BaseSupportV4Fragment() {
    presenterLifeCycleBinder = new PresenterLifeCycleBinder();
  }

  /**
   * The fragment becomes the presenter's error UI; a held presenter of the same class is replaced.
   */
  public void addPresenter(BasePresenter presenter) {
    presenter.setErrorUI(this);
    presenterLifeCycleBinder.add(presenter);
  }

  public void setErrorWidget(ErrorWidget errorWidget) {
    this.errorWidget = errorWidget;
  }

  /**
   * Presenters receive the saved state here, or null on a first creation.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenterLifeCycleBinder.initialize(savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
    presenterLifeCycleBinder.update();
  }

  @Override public void onPause() {
    super.onPause();
    presenterLifeCycleBinder.pause();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenterLifeCycleBinder.terminate();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    presenterLifeCycleBinder.save(outState);
  }

  /**
   * Errors are ignored until an error widget is set.
   */
  @Override
  public void showGenericError(UiError error) {
    if (errorWidget != null) {
      errorWidget.showError(error);
    }
  }
}
