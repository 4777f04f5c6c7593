/*
 * Base for platform fragments that forwards the fragment lifecycle to every added presenter and
 * routes their unhandled errors to an optional error widget. Presenters are initialized in
 * onActivityCreated with the saved state, then updated on resume, paused on pause, terminated on
 * destroy and saved with the instance state.
 */
package com.oblera.baseui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.oblera.baseui.error.ErrorUI;
import com.oblera.baseui.error.UiError;
import com.oblera.baseui.error.ui.ErrorWidget;

public abstract class BaseFragment extends Fragment implements ErrorUI {
  protected PresenterLifeCycleBinder presenterLifeCycleBinder;
  private ErrorWidget errorWidget;

  public BaseFragment() {
    super();
    presenterLifeCycleBinder = new PresenterLifeCycleBinder();
  }

  /**
   * Only calls the superclass; presenters are not touched here.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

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
   * Makes this fragment the presenter's error UI, then registers it, replacing any held presenter
   * of the same class.
   */
  public void addPresenter(BasePresenter basePresenter) {
    basePresenter.setErrorUI(this);
    presenterLifeCycleBinder.add(basePresenter);
  }

  public void setErrorWidget(ErrorWidget errorWidget) {
    this.errorWidget = errorWidget;
  }

  /**
   * Does nothing when no error widget was set.
   */
  @Override public void showGenericError(UiError error) {
    if (errorWidget != null) {
      errorWidget.showError(error);
    }
  }
}
