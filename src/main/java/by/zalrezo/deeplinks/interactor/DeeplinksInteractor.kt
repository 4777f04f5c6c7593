/*
 * Asks the deeplinks backend what action a URL maps to and returns it as an RxJava Single of an
 * Optional action, empty when the backend has none.
 */
package by.zalrezo.deeplinks.interactor

import by.zalrezo.deeplinks.backend.DeeplinksApi
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.kotlin.Optional
import by.zalrezo.re.core.kotlin.toOptional
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.deeplinks.Link
import kotlinx.coroutines.rx2.rxSingle

import io.reactivex.Single

import javax.inject.Inject

@PerFeature
class DeeplinksInteractor @Inject constructor(val deeplinksApi: DeeplinksApi,
                                              val appProvider: AppProvider) {

    fun getAction(url: String?): Single<Optional<ActionData>> {
        // A null url is sent as an empty Link instead of failing, and errors from the suspend call
        // inside rxSingle reach subscribers as Single errors.
        return rxSingle { deeplinksApi.getAction(Link(url ?: "")) }.map {
            return@map it.actionData.toOptional()
        }
    }

}
