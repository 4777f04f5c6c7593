/*
 * Saves a filter on the backend as a saved search. The filter's query pairs are joined into a
 * URL-style query string and sent through the suspend API, which is wrapped in an Rx Single. A
 * successful response is passed on unchanged, and any other response becomes an error. A backend
 * error with code "UPI0001" becomes TooManySearchesException, and every other failure becomes an
 * IOException carrying the raw error body.
 */
package by.zalrezo.re.filter.interactor

import android.net.Uri
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.backend.BackendErrors
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.FilterQueryComposer
import by.zalrezo.re.filter.exceptions.TooManySearchesException
import by.zalrezo.saved.search.SavedSearchApi
import by.zalrezo.saved.search.entity.Query
import by.zalrezo.saved.search.entity.SavedSearch
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Single
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

@PerFeature
class SaveSearchInteractor @Inject constructor(private val queryComposer: FilterQueryComposer,
                                               private val savedSearchApi: SavedSearchApi,
                                               private val accountInfoProvider: AccountInfoProvider) {
    fun saveSearch(filter: Filter): Single<Response<SavedSearch>> {
        // Only values are URL-encoded, and keys are used as they are. For example, the pairs ("a",
        // "b c") and ("x", "1") become "a=b%20c&x=1".
        val queryString = queryComposer.getQuery(filter).toList()
                .joinToString("&") { pair -> pair.first + "=" + Uri.encode(pair.second) }
        val accountId = accountInfoProvider.provideAccountId() ?: -1L
        // The API is a suspend call now (the account is the signed-in one); it runs on the caller's scheduler.
        return rxSingle { savedSearchApi.saveSearch(Query(queryString)) }
                .map { result ->
                    if(result.isSuccessful) {
                        result
                    } else {
                        // The body is read into a string once so that error parsing and the
                        // IOException message use the same text. It is null when the response has
                        // no body.
                        val errorBody = result.errorBody()?.string()
                        with(BackendErrors.getError(errorBody)) {
                            // If no backend error can be taken from the body, the code falls
                            // through to the generic IOException below.
                            if(this != null) {
                                // Backend code for exceeding the saved searches limit
                                if(this.code == "UPI0001") {
                                    throw TooManySearchesException()
                                }
                            }
                        }
                        // This is also reached when a backend error was parsed but its code is not
                        // the limit code.
                        throw IOException(errorBody)
                    }
                }
    }
}
