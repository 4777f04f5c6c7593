package se.alvotia.belarus.http

import io.reactivex.Observable
import se.alvotia.belarus.models.to.AuthorizeTO

/**
 * Re-subscribes up to 5 times and stops once func returns null. Items whose status is one of the
 * two rejected API-key statuses are dropped after a new hash is generated from their challenge.
 */
fun <T> Observable<T>.refreshTokenIfNeed(func: (T) -> Authorize?): Observable<T> {
    return this.repeat(5)
            .takeUntil{ func.invoke(it) == null }
            .filter {
                val auth = func.invoke(it)
                val isValidApiKey = auth?.status != "NOT A VALID API-KEY"
                val isAllowedApplication = auth?.status != "NOT AN ALLOWED APPLICATION"

                if (!isValidApiKey || !isAllowedApplication) {
                    // This branch runs only when a status matched, so auth is non-null here.
                    SharedHttpService.generateNewHash(auth!!.challenge)
                    false
                }
                else {
                    true
                }
            }

}

fun AuthorizeTO.normalize(): Authorize {
    return Authorize(challenge, status)
}
