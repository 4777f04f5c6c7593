package by.zalrezo.re.core.arch

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The view model base of the Rx screens: besides the coroutine scope of the core base, it keeps
 * the subscriptions handed to [unsubscribeOnDestroy] and disposes them when the view model is
 * cleared, so a late result never reaches a destroyed screen.
 */
open class BaseViewModel : by.zalrezo.core.android.arch.BaseViewModel() {

    private val disposables = CompositeDisposable()

    fun unsubscribeOnDestroy(disposable: Disposable) {
        disposables.add(disposable)
    }

    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
