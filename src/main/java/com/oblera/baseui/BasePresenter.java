/*
 * Base for presenters that run RxJava observables and send failures to the UI. Each executeUseCase
 * call observes and subscribes on the schedulers from the execution context, keeps the
 * subscription in one shared CompositeDisposable and returns it; pause and terminate clear that
 * set, cancelling whatever is still running. Failures without a custom handler become a UiError
 * that consumeError may take; otherwise it goes to the error UI set by the host screen.
 */
package com.oblera.baseui;

import android.os.Bundle;

import com.oblera.baseui.error.ErrorFactory;
import com.oblera.baseui.error.ErrorUI;
import com.oblera.baseui.error.UiError;
import com.oblera.baseui.scheduler.ExecutionContext;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public abstract class BasePresenter<T extends BasePresenter.Ui> extends Presenter {

  protected final ExecutionContext executionContext;
  protected final CompositeDisposable compositeDisposable;
  private final ErrorFactory errorFactory;
  /**
   * Default error handler: maps the throwable through the error factory, then hands the result to
   * showErrorInternal.
   */
  private final Consumer<Throwable> notifyError = new Consumer<Throwable>() {
    @Override public void accept(Throwable throwable) {
      UiError internalError = errorFactory.create(throwable);
      showErrorInternal(internalError);
    }
  };
  private T ui;
  private ErrorUI errorUI;

  public BasePresenter(ErrorFactory errorFactory) {
    // The UI starts null here and must be set with setUi; a new ExecutionContext supplies the
    // schedulers.
    this(errorFactory, null, new ExecutionContext());
  }

  public BasePresenter(ErrorFactory errorFactory, T ui, ExecutionContext executionContext) {
    this.errorFactory = errorFactory;
    this.ui = ui;
    this.executionContext = executionContext;
    this.compositeDisposable = new CompositeDisposable();
  }

  @Override public void initialize(Bundle bundle) {
    super.initialize(bundle);
  }

  @Override public void update() {
  }

  @Override public void pause() {
    // clear disposes the held subscriptions but leaves the composite usable, so use cases started
    // after the next resume are still tracked.
    clearPendingSubscriptions();
  }

  @Override public void terminate() {
    clearPendingSubscriptions();
  }

  public void setErrorUI(ErrorUI errorUI) {
    this.errorUI = errorUI;
  }

  protected T getUi() {
    return ui;
  }

  public void setUi(T ui) {
    this.ui = ui;
  }

  /**
   * Errors go through the error factory and then the error UI.
   */
  protected <O> Disposable executeUseCase(Observable<O> observable, Consumer<O> onSuccess) {
    Disposable disposable = observable.observeOn(executionContext.getObserveScheduler())
        .subscribeOn(executionContext.getSubscribeScheduler())
        .subscribe(onSuccess, notifyError);
    addToCompositeDisposable(disposable);
    return disposable;
  }

  /**
   * The given onError replaces the default error path, so the error UI is not called.
   */
  protected <O> Disposable executeUseCase(Observable<O> observable, Consumer<O> onSuccess,
      Consumer<Throwable> onError) {
    Disposable disposable = observable.observeOn(executionContext.getObserveScheduler())
        .subscribeOn(executionContext.getSubscribeScheduler())
        .subscribe(onSuccess, onError);
    addToCompositeDisposable(disposable);
    return disposable;
  }

  protected <O> Disposable executeUseCase(Observable<O> observable, Consumer<O> onSuccess,
      Consumer<Throwable> onError, Action action) {
    Disposable disposable = observable.observeOn(executionContext.getObserveScheduler())
        .subscribeOn(executionContext.getSubscribeScheduler())
        .subscribe(onSuccess, onError, action);
    addToCompositeDisposable(disposable);
    return disposable;
  }

  protected void addToCompositeDisposable(Disposable disposable) {
    compositeDisposable.add(disposable);
  }

  private void showErrorInternal(UiError error) {
    boolean consumed = consumeError(error);
    // Before the host registers this presenter the error UI is null, and an unconsumed error is
    // dropped.
    if (!consumed && errorUI != null) {
      errorUI.showGenericError(error);
    }
  }

  private void clearPendingSubscriptions() {
    compositeDisposable.clear();
  }

  /**
   * Override this to consume {@link UiError}. In this case the {@link ErrorUI} will be not used.
   *
   * @return true if you consumed the error and there is no need for extra ui error displaying.
   */
  protected boolean consumeError(UiError error) {
    return false;
  }

  public interface Ui {

  }
}
