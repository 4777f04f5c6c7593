package by.zalrezo.re.core.arch

import by.zalrezo.re.core.backend.Lce
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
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

    /** The same, in the chained form the Rx screens write: `source.subscribe { .. }.unsubscribeOnDestroy()`. */
    fun Disposable.unsubscribeOnDestroy(): Disposable = also { unsubscribeOnDestroy(it) }

    /**
     * Wraps a request as the [Lce] stream the screens consume: Progress first, then Data with the
     * result or Error with the failure (the same chain the view models here write out by hand).
     */
    inline fun <reified T : Any> Observable<T>.toLce(): Observable<Lce<T>> =
        map<Lce<T>> { Lce.Data(it, T::class.java) }
            .onErrorReturn { Lce.Error(it, T::class.java) }
            .startWith(Lce.Progress(T::class.java))

    inline fun <reified T : Any> Single<T>.toLce(): Observable<Lce<T>> = toObservable().toLce()

    fun Completable.toLce(): Observable<Lce<Unit>> = toSingleDefault(Unit).toObservable().toLce()

    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
