/*
 * Lets a disposable be added to a CompositeDisposable with the += operator.
 */
package se.alvotia.belarus.phone.verification.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
