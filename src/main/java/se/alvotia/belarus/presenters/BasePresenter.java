package se.alvotia.belarus.presenters;

import io.reactivex.disposables.Disposable;
import se.alvotia.belarus.models.enums.ProgressStatus;

/**
 * Base of the older screens' Rx presenters (MyAds, AdView, PhotoChooser, Share): holds the screen
 * (mUI) and the presenter's one running request (mDisposable). unsubscribe() disposes that request;
 * terminate() does it too. The screen is an MBaseFragment, whose methods make up {@link Ui}.
 */
public abstract class BasePresenter<U extends BasePresenter.Ui> extends Presenter {

    /** What every presenter's screen offers (MBaseFragment implements all of it). */
    public interface Ui {
        boolean checkInternetConnection();

        void showDefaultErrorDialog();

        void updateProgressUIThread(ProgressStatus status);

        void updateUIPost(Runnable action);
    }

    protected U mUI;

    protected Disposable mDisposable;

    @Override
    public void update() {
    }

    @Override
    public void terminate() {
        unsubscribe();
    }

    @Override
    public void pause() {
    }

    /** Disposes the running request, if any. */
    protected void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
